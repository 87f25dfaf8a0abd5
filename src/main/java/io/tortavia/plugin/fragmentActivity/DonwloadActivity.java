/*
 * Shows sixteen cards, each tied to one download address, and runs one PRDownloader download per
 * card through a bottom dialog. A card tap calls the matching showdown method. That method builds
 * a new dialog, points the slot's bar, labels and buttons at it, and redraws a paused download
 * from the last stored Progress snapshot. The start button pauses, resumes or starts depending on
 * the PRDownloader status of the slot's stored id. A new download gets listeners that write back
 * into the same slot fields, and cancel or error set the id back to 0. Only the dialog reference
 * is shared between slots.
 */
package io.tortavia.plugin.fragmentActivity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.Status;

import io.tortavia.plugin.R;
import io.tortavia.plugin.image.Utils;

/**
 * A retained fragment whose fields form sixteen parallel slots (agl64, okr32 and so on). Each slot
 * has its own card, showdown method, download id, Progress snapshot, address and listener classes.
 * The slots share only PRDownloader, Utils and the alert field, so changing one slot means editing
 * its own copies and leaving the other fifteen alone.
 */
public class DonwloadActivity extends Fragment
{
	/**
	 * Root view returned by onCreateView. findid looks every card up under it, so it must be
	 * assigned before findid runs.
	 */
	View fragdownload;
	/**
	 * Tap targets, one per slot, bound by findid and given listeners by clickcard. In these names
	 * and in the slot names, the a slots save a .apk file and the o slots save a .obb file, as the
	 * download calls further down show.
	 */
	CardView cardakr64,cardokr64,cardakr32,cardokr32;
	CardView cardavn64,cardovn64,cardavn32,cardovn32;
	CardView cardatw64,cardotw64,cardatw32,cardotw32;
	CardView cardagl64,cardogl64,cardagl32,cardogl32;
	/**
	 * Per-slot dialog labels. The pn view shows the whole percent followed by a % sign, and the mb
	 * view shows the line built by Utils.getProgressDisplayLine. Both are reassigned on every
	 * showdown call and stay null until that slot's first dialog is built.
	 */
	TextView pnakr64,mbakr64,pnokr64,mbokr64;
	/**
	 * Bars are set to indeterminate on a fresh start click and switch to a 0-100 value when the
	 * first start or progress callback arrives.
	 */
	ProgressBar pbakr64,pbokr64;
	/**
	 * Start buttons show start, pause or resume. The click handler picks its action from
	 * PRDownloader status only and never reads this text.
	 */
	Button btnsakr64,btnsokr64;
	/**
	 * Cancel buttons are enabled by the start, resume and pause callbacks. They are disabled by
	 * the cancel, error and completion callbacks.
	 */
	Button btncakr64,btncokr64;
	TextView pnakr32,mbakr32,pnokr32,mbokr32;
	ProgressBar pbakr32,pbokr32;
	Button btnsakr32,btnsokr32;
	Button btncakr32,btncokr32;
	
	/**
	 * Same widget roles as the akr fields, for the avn and ovn slots. The separate fields let each
	 * slot's listeners update only that slot's dialog.
	 */
	TextView pnavn64,mbavn64,pnovn64,mbovn64;
	ProgressBar pbavn64,pbovn64;
	Button btnsavn64,btnsovn64;
	Button btncavn64,btncovn64;
	TextView pnavn32,mbavn32,pnovn32,mbovn32;
	ProgressBar pbavn32,pbovn32;
	Button btnsavn32,btnsovn32;
	Button btncavn32,btncovn32;
	
	/**
	 * Same widget roles for the atw and otw slots. These fields are assigned only in
	 * showdownatw64, showdownotw64, showdownatw32 and showdownotw32.
	 */
	TextView pnatw64,mbatw64,pnotw64,mbotw64;
	ProgressBar pbatw64,pbotw64;
	Button btnsatw64,btnsotw64;
	Button btncatw64,btncotw64;
	TextView pnatw32,mbatw32,pnotw32,mbotw32;
	ProgressBar pbatw32,pbotw32;
	Button btnsatw32,btnsotw32;
	Button btncatw32,btncotw32;
	
	/**
	 * Same widget roles for the agl and ogl slots. Their listeners reach them through the outer
	 * instance, so each listener always writes into the most recently built dialog.
	 */
	TextView pnagl64,mbagl64,pnogl64,mbogl64;
	ProgressBar pbagl64,pbogl64;
	Button btnsagl64,btnsogl64;
	Button btncagl64,btncogl64;
	TextView pnagl32,mbagl32,pnogl32,mbogl32;
	ProgressBar pbagl32,pbogl32;
	Button btnsagl32,btnsogl32;
	Button btncagl32,btncogl32;
	
	
	/**
	 * Last Progress received by each slot's progress listener. It is kept so that a dialog
	 * reopened for a paused download can redraw its bar and labels. It is null until the slot's
	 * first progress callback, and cancel and error do not clear it.
	 */
	Progress loadagl64,loadogl64;
	Progress loadakr64,loadokr64;
	Progress loadavn64,loadovn64;
	Progress loadatw64,loadotw64;
	Progress loadagl32,loadogl32;
	Progress loadakr32,loadokr32;
	Progress loadavn32,loadovn32;
	Progress loadatw32,loadotw32;

	
	/**
	 * Download ids returned by start(), one per slot. 0 is the initial value and also what cancel
	 * and error write back, so a slot holding 0 starts a new download on the next click, unless
	 * PRDownloader reports PAUSED or RUNNING for that id.
	 */
	int agl64,ogl64;
	int akr64,okr64;
	int avn64,ovn64;
	int atw64,otw64;
	int agl32,ogl32;
	int akr32,okr32;
	int avn32,ovn32;
	int atw32,otw32;
	/**
	 * The one dialog reference shared by every slot. Each showdown call replaces it with a new
	 * dialog, and nothing in this class dismisses the previous one.
	 */
	AlertDialog alert;
	
	/**
	 * Source addresses, one per slot. PRDownloader.download receives them unchanged, and only when
	 * a slot starts from scratch. Pause and resume work on the stored id and never read these
	 * strings again.
	 */
	String urlAKR64 = "https://apkcombo.com/r2?u=https%3A%2F%2Fapks.55c8fc18511f43b4a8fa7b4011e06de5.r2.cloudflarestorage.com%2Fcom.pubg.krmobile%2F2.6.0%2F17525.3904d8936f76c36864e8aa58671fb40a785f18da.apk%3Fresponse-content-disposition%3Dattachment%253B%2520filename%253D%2522PUBG%2520Mobile%2520KR_2.6.0_apkcombo.com.apk%2522%26response-content-type%3Dapplication%252Fvnd.android.package-archive%26X-Amz-Algorithm%3DAWS4-HMAC-SHA256%26X-Amz-Date%3D20230630T150421Z%26X-Amz-SignedHeaders%3Dhost%26X-Amz-Expires%3D7200%26X-Amz-Credential%3D3cb727b4cd4780c410b780ac7caa4da3%252F20230630%252Fauto%252Fs3%252Faws4_request%26X-Amz-Signature%3D979e3f08f667e06e46eeb142f0f479be98658bf064a678fae3b56dc81794e235&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	/**
	 * Each o address pairs with the a address of the same slot name. The two are fetched as
	 * independent downloads with separate ids, listeners and output files.
	 */
	String urlOKR64 = "https://gcdn.androidcombo.com/com.pubg.krmobile/main.17525.com.pubg.krmobile.obb?ecp=P3Rva2VuPUFPVENtMFR0NFQ0VXdwblo0NzVUODhXZklLZjFMTlZZaExmUlBGU1hUY01ERVFFOGhxOHpRa2pnc0E3WTR6cV9fa2lwU0ZJS3BPNEpXdDVDZHR6eEhXNXo1eXFVWkVyWFFJUVJVWDRDSVhYeHd1MXhQd0RiMmRmWmdBeTV2Z241ajlDNm4zUW1QakRNM0FLY3NDOHJsOVJEUG9Cb0lZeENjdFlOMXg1WXlwbmI4VFlzYWRaeUtvSDdHYzY2elBSNHhYNXJzRzFDQWtQODk1azhvVV9LU2F3Y2tLbWI4ZElqLTZUNThnTGtSR2tzdTdpblFCQmVjV0ZSbVBTWnFzcEd4SFo1TndJTC0xM3hDMTJpRVl2QWNFWWtRcVBLazFqdmdJQ1FSeUJhQi1udzZHMmFTVXF3VlNpZ2FnU3dBMHN6QlRIMWhzd2VwMHduQnZSckE3ZlJqcU9Jb0NRZUhBYlV3TzNVV0JkV0JWbzA4MEJKaXJ0cXVZeUJCX2gwWF8yQkhYcmRlYWRwLW1oOTFab1JLVlBCN0l6MWQ4SEl2ZDA1JmNwbj1IM3FZN3MzdTRHQXFubVBw&iat=1688138275&sig=857f3a14d9d58769e4af6284f6604cf2&lang=en&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	
	String urlAGL64 = "https://apkcombo.com/r2?u=https%3A%2F%2Fapks.55c8fc18511f43b4a8fa7b4011e06de5.r2.cloudflarestorage.com%2Fcom.tencent.ig%2F2.6.0%2F17525.b8d14e5f9869a8ef15c5ca81169c6a1cf2aff152.apk%3Fresponse-content-disposition%3Dattachment%253B%2520filename%253D%2522PUBG%2520MOBILE_2.6.0_apkcombo.com.apk%2522%26response-content-type%3Dapplication%252Fvnd.android.package-archive%26X-Amz-Algorithm%3DAWS4-HMAC-SHA256%26X-Amz-Date%3D20230630T145907Z%26X-Amz-SignedHeaders%3Dhost%26X-Amz-Expires%3D7200%26X-Amz-Credential%3D3cb727b4cd4780c410b780ac7caa4da3%252F20230630%252Fauto%252Fs3%252Faws4_request%26X-Amz-Signature%3Db6410ccf9e6913cbfed03ff83620976f953e33acfcc563dd780f7630c0c4d117&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	String urlOGL64 = "https://gcdn.androidcombo.com/com.tencent.ig/main.17525.com.tencent.ig.obb?ecp=P3Rva2VuPUFPVENtMFFGTDltbEEtRDNzX0V4Rnl1YzAybS1BZ0JKQWYyMGpvTlh2S0xtSDdVY0NlVXpHQ0NrdDcxMHRKT0FYeS1yTlh4TERzWXFwdXVYbWcyVWpOaXNHUHFxdk9kX1FuODc4SHBHY2NDT05Oa0wyLTFDcUl6UHlDSzVFS2NpaThuS0NtTmNORm4wOEMzeW1HVTJEWVBvaVRNUXRtdkVyOTBWUzlKLUNKMkdtVUtrdHhjMjZBbFM3bERpRzBXSDNWZUhmdUJabmVoVkhuX04xdHp2YjNtcnpBNU1sUXRDU2dJcnV3V3RuWnFPNHVsekNFMXduTFFBUHVYcllVc2Z2dGhmNk9KVVZUeHpINlJCMFQ0U3hObzI2djlVdFR5cW9KbWFobTZiZnZna2dPd1k3ZWV5dXQyMmpaZUh0WngtaDlqcDdRUEk0WUdDVVJNSlJsd1dkdXB5cHh0bVFlX3lXaE5WcEoxeUdsZ3ZJV2ExUnBKRnNGQWtNQS1QZTI4WURxMUlGcUVha053bjNNdlVobzVmUkFCbkhmayZjcG49NHRJNXZ5c0pzaXVoVVRPRw==&iat=1688138189&sig=48683c82852ca61cd592dc163ccb807a&lang=en&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	
	String urlAKR32 = "https://apkcombo.com/r2?u=https%3A%2F%2Fapks.55c8fc18511f43b4a8fa7b4011e06de5.r2.cloudflarestorage.com%2Fcom.pubg.krmobile%2F2.6.0%2F17520.538898bcb2aaab555b61b03dc264536d62a8d23f.apk%3Fresponse-content-disposition%3Dattachment%253B%2520filename%253D%2522PUBG%2520Mobile%2520KR_2.6.0_apkcombo.com.apk%2522%26response-content-type%3Dapplication%252Fvnd.android.package-archive%26X-Amz-Algorithm%3DAWS4-HMAC-SHA256%26X-Amz-Date%3D20230630T150421Z%26X-Amz-SignedHeaders%3Dhost%26X-Amz-Expires%3D7200%26X-Amz-Credential%3D3cb727b4cd4780c410b780ac7caa4da3%252F20230630%252Fauto%252Fs3%252Faws4_request%26X-Amz-Signature%3Ddd32bfd6d7c61338e82404acffbb09c7c9ee06313a6bf3df8e291a8cade68135&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	String urlOKR32 = "https://gcdn.androidcombo.com/com.pubg.krmobile/main.17520.com.pubg.krmobile.obb?ecp=P3Rva2VuPUFPVENtMFRsUW81TVBFMUxHV2pmTTRPWVBKbmJWa2tzVnN4VnhGcE5EQWVDVmlSTVQyejFyanhUYmxhTTN2RmFQdmNxMXNSWkNVcWYzLWQ5SC14N1UtbldpTURPVmxkRFRaOXFzbmtIeWZTUW02cXR1Y3lESFRGODl5cUJBd25Oa1N2eExSWjRXMVdodzJVeHZ2VGpKUE42ZU1nTzZVV3lJckNwT21TbnpCM3BhZ0xvVFN5eUJ3WmZ1M0N2eHVkNHlhWi1zUllkak1CU1oxcWIwSzhqVmFfMXdQcmhsdVduak43c2pWZUpPclMzRGhnU0RWODRYN1NveU5URzV2R3J0djR5TlVQaEY1WXBLOXlGZnFJOEFIcFlJSDg3Y2Q0a3Y1UWdPNEhjLVZtemt3T0Y2eGxpLUo1TS12eFVDVHZNNEtrT3JYbFBJWnNaUTJ6WXdPa2hLWDFzaXVfel9rT1NGMGVHV3VFWDhRQTFfYmpoZk9PbTNNQ0VaWFFQUkpZdVBHclBVNnRpaDYwalRVT3JxSU5OR3hPdE9naUkwdFlaJmNwbj1MVTBXVnladjM4b0M3Z0Ji&iat=1688138248&sig=d458e86d89656656bc6f4be0da9de523&lang=en&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";

	String urlAGL32 = "https://apkcombo.com/r2?u=https%3A%2F%2Fapks.55c8fc18511f43b4a8fa7b4011e06de5.r2.cloudflarestorage.com%2Fcom.tencent.ig%2F2.6.0%2F17520.e218b0e90ffdbe6ed734c7c80fe9b579e6c6251a.apk%3Fresponse-content-disposition%3Dattachment%253B%2520filename%253D%2522PUBG%2520MOBILE_2.6.0_apkcombo.com.apk%2522%26response-content-type%3Dapplication%252Fvnd.android.package-archive%26X-Amz-Algorithm%3DAWS4-HMAC-SHA256%26X-Amz-Date%3D20230630T145907Z%26X-Amz-SignedHeaders%3Dhost%26X-Amz-Expires%3D7200%26X-Amz-Credential%3D3cb727b4cd4780c410b780ac7caa4da3%252F20230630%252Fauto%252Fs3%252Faws4_request%26X-Amz-Signature%3Da1a4d4e5baf056d53ffdd1ff996e6c21239579b8490b5be0f476872e8fdd63f3&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	String urlOGL32 = "https://gcdn.androidcombo.com/com.tencent.ig/main.17520.com.tencent.ig.obb?ecp=P3Rva2VuPUFPVENtMFFlZFFfYTlqTXJvclhka05nNF9Cc0ZYTFVsVUE4TUdGVVJOOElSTHZZeE1RQ1E3WXhwemJtNVUwNGdSSFlMemtPQ3ZBWHNhNUJsS1pBN0FyWlhpZERRUDUtaGpBOHZRaDJNbktiSTd1VW9oY0hzRnp0Zm9UcUd5OVNWY3dTX1lZMHV5VXZFNGkxakJpbkNWT2JNRU4ybGlRWWhhSW42eTg0bk5ya1g1OUpyUGZEclFkeURFckxfS3VJWDVueXVhUDQ3LU9XNmtYTkRtOXdGNzZqeHllbzdUZmNWQ0ZMblNrNGtHVVVOaWZwQjcxSDVIZkxMeWIwWUFpTlhiOWlrTnBhbFNrVkVxdjRNUGc4enZiZ3pLQjkxVEU0YVhjdDh2T3hreVBaV1BuY2I1NWQtVmpZczVSWVR5R0hhMHh5by1hbnI1TlYybXlmaGFrMzBMUDFUbnlJQWhIc0lLWDNHZ2xkQm9NeUUzRkJacHZrRjJzdWdleVRqejNDMTM4QzNINkRuMjVrWk5iN2ZtaXBHcDIwUzMtdyZjcG49eTRVellxTmRsNXFQSjk5Yw==&iat=1688138219&sig=9906edb835f1dbec372826f1edea2187&lang=en&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
		
	String urlAVN64 = "https://download.apkcombo.com/com.vng.pubgmobile/PUBG%20MOBILE%20VN_2.6.0_apkcombo.com.apk?ecp=Y29tLnZuZy5wdWJnbW9iaWxlLzIuNi4wLzE3NTI2LjhmZmRmZThlMzA1ZWNmNzY0Mjg1OTM4NTZkYjQ1ZmQ4ZDQ2ZjkxMTEuYXBr&iat=1688137580&sig=5a362673b0d713f9b25edc1262ed7287&size=106456240&from=cf&version=latest&lang=id&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	String urlOVN64 = "https://gcdn.androidcombo.com/com.vng.pubgmobile/main.17526.com.vng.pubgmobile.obb?ecp=P3Rva2VuPUFPVENtMFJ4UlV6ZHpkbXpFVHJ4NHI0UXdxODRjMjRLR0JXNjVpLXlhNDBTWEZMb1F2VW1YYlhjUVVWejlpQ0xZZWpZQVJKMUlIdVpPdUZUTWdzdnk3M19XbnU4cXdYYzJSbU1rQUxOaW51M1U0UEZ0VnRaeHRYenZsMVM1MXRadG9lemZJSmJral85X1Z4UHVYak1EWXVuMmZycGhsUGNkd3QxTWY2aXZtSDR3MGFLZm9xbjdkbmVWLVJaeGVlOF9aUTV1VmZjR0ZOU0JmNFlaakRlQzYyUEN3anMydXhKNFE2cndXOE9UVlNCdmI4c3YxZG9aY0dSbjJmN3pJSUtnNkI2alNIUWJoSXdNOUxnSkUwR0lvSGRNQzMxbm1wQnFpa01aVEkzU1pjX3lLejdCejBtcWJaVGhJbXVWR2I2Q2lfbURBYVBhSkxwRlpRd2l3WE9lRVRRcFo5Y2Nnbm9JbThqR2JSSmZoSjRpYzF6R2QtaUFZaUZrNjRqRFFGanY0OXpXWHpmWHp0MWN4UmhPMjZWX0x4cE9jSkVQUDJmdVEmY3BuPUFVa0Q0YXp3NF9zV3Nmci0=&iat=1688138435&sig=a8e26d3a50dbf7e403e87086120ad565&lang=en&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	
	String urlAVN32 = "https://download.apkcombo.com/com.vng.pubgmobile/PUBG%20MOBILE%20VN_2.6.0_apkcombo.com.apk?ecp=Y29tLnZuZy5wdWJnbW9iaWxlLzIuNi4wLzE3NTIxLjExOWIzNGYxNDRlYzNiNTEwMjMwMTkxNzM1MTQ4YzFjZmE1MGFlZTQuYXBr&iat=1688137580&sig=ab8530aaa5b6a955326c1d77bde330ce&size=96421961&from=cf&version=latest&lang=id&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	String urlOVN32 = "https://gcdn.androidcombo.com/com.vng.pubgmobile/main.17521.com.vng.pubgmobile.obb?ecp=P3Rva2VuPUFPVENtMFFVcWo4MUROcTJvVEY3bVRhcldxSjZPOHBsd0FuRHZ3STRYakRUTEp5c095b0JtT3RFOVZKa2tIdi1rNnk5NXlJLWdYQTY2NFYtM0J4bzJONTU5MWc3aFE3My1wVi1YSjNGVlpfMXZUQ3BSeVBPUUZOcjFkeEczeXJEOTdta3JzWnFPMkg1cENrQXI0c0h0ZVF4VWwxZ01XMnAwSHg3REU1LVktSTRWNGR1ZFpkZlNsazhQSVZvS1JCVU1SdUNoUFMtQXl6cGxmaFhBcjNpTTJZVkxobnRQZFFuYnlJQnhpeFVYMXZpSGdPSWNoNXlaOWRFVnhHcWRndEowQk1Qd2lxeFZHVDFQUGtZaG01VHVqTHN3bFUta3pFQkpCMFU0ZE81WER6UnNYNTR6QzBXV1NoMXZCNFRZNHA2cXVCaUttOGNGRUc4aHg5QmhNRHNSM2ZVbjFIa3d5S25oejJ6VXlXSU5BRFdFMjRCYTUybkp3UV9rQzA3THliTlNFenVUdzlra2JUTFM3OHVWc0ZpSzNfNzB6UjBRWVFiTVEmY3BuPVBkVmQzSHNWeVl0UkNaUlg=&iat=1688138485&sig=8a610ae3fa107c8b87dd454559401d5c&lang=en&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	
	String urlATW64 = "https://apkcombo.com/r2?u=https%3A%2F%2Fapks.55c8fc18511f43b4a8fa7b4011e06de5.r2.cloudflarestorage.com%2Fcom.rekoo.pubgm%2F2.6.0%2F17525.6710eee80f75441013cd0b92667185a4cef0ea1b.apk%3Fresponse-content-disposition%3Dattachment%253B%2520filename%253D%2522PUBG%2520MOBILE%2520TW_2.6.0_apkcombo.com.apk%2522%26response-content-type%3Dapplication%252Fvnd.android.package-archive%26X-Amz-Algorithm%3DAWS4-HMAC-SHA256%26X-Amz-Date%3D20230630T150905Z%26X-Amz-SignedHeaders%3Dhost%26X-Amz-Expires%3D7199%26X-Amz-Credential%3D3cb727b4cd4780c410b780ac7caa4da3%252F20230630%252Fauto%252Fs3%252Faws4_request%26X-Amz-Signature%3D8f99612c7ec18417291f783c57ef3f1277cd3226c2507641d8a37acbdda5554d&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	String urlOTW64 = "https://gcdn.androidcombo.com/com.rekoo.pubgm/main.17525.com.rekoo.pubgm.obb?ecp=P3Rva2VuPUFPVENtMFJyVG1ZVktrdy0tYlhoS0ljY1Awak1WM1JiM2RZNnFOWm1hcGctSDNxWDB5d1gxWmUtUzQ1c0lNWElYVUdIVTJRYkZNVnZVb09Db1pZbHlnYVZsN1ZMU0d0Q0owLS1fdlhZTlhiZmhHVEN0T3ljMU85YTJWYkx6eDEwSFFxS1FZS1YyNjdBOXJuMEJsZmhzSkRQSzBQSmRta2V2MnRaRlQzWjZSbVFzX2FOb0dfU1lZbTlUM19NQUV2NEgxNXplOERCX2NMbWRaZk84WlBEcWZNbjlqbnFFZkZkOHBKTnhRU2pHSnY4c3dWNVlDOEphWTEyREJ0ZU1UYnRMeFB6LVVuYVpNSkQyRHBFdW5IUkFuQjNZV3FsMkZZczFaSlMtNm54UlFVd2RYTzdSeXoxTWZmdXNYbFVRb2VYWmJtb0ZReUF4Yk14dXBWZUZVUmN1cEdWOFhWTGVCVl94bU9aX0xXcHNBN2Fac1l1cDd3MHFRd0g5SUZIaWkzUXF0eEtQWW5JX0FFS3dscVA4dVYwNTlyVHhvNnMmY3BuPXpZQTlTTmNsVUFEdWc1OGM=&iat=1688138031&sig=324f31075f5b3219a0545e60582637ac&lang=en&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	
	String urlATW32 = "https://apkcombo.com/r2?u=https%3A%2F%2Fapks.55c8fc18511f43b4a8fa7b4011e06de5.r2.cloudflarestorage.com%2Fcom.rekoo.pubgm%2F2.6.0%2F17520.f6b3a51a9f9f165d0bae6d60f3302ff8b9f3c8b2.apk%3Fresponse-content-disposition%3Dattachment%253B%2520filename%253D%2522PUBG%2520MOBILE%2520TW_2.6.0_apkcombo.com.apk%2522%26response-content-type%3Dapplication%252Fvnd.android.package-archive%26X-Amz-Algorithm%3DAWS4-HMAC-SHA256%26X-Amz-Date%3D20230630T150905Z%26X-Amz-SignedHeaders%3Dhost%26X-Amz-Expires%3D7200%26X-Amz-Credential%3D3cb727b4cd4780c410b780ac7caa4da3%252F20230630%252Fauto%252Fs3%252Faws4_request%26X-Amz-Signature%3D3b0e75c0affdd6ca8ced54e79de1deda85bb5489fe106cc884965c4f47b5b7d4&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	String urlOTW32 = "https://gcdn.androidcombo.com/com.rekoo.pubgm/main.17520.com.rekoo.pubgm.obb?ecp=P3Rva2VuPUFPVENtMFRvLUNqMnoyRDZERjR5dzl3QnBEeW05YW5PU2JNX0ZvS1VLQjRDSW1PZlp6QjJQOTNxQUxQaHhyMzBqeTNiOER3Y05DVW56dWR6MkhaS3NCQUN4UjRRVXFscWliQkJZbkNfYWMtYkg0eXI2SndWSllpbkpmLU10UHh5cUtuT3daMjlqbWdFZUJCdzNCWUdjam9oeEdMQW9semRWZVB4S2lkd21ETUhrUFdFRVEybFFYQVFOUDNTbnFORWVIenJjSFJVUENsdkhwZlg3YzdiNlp4cTJTOVFGTGFVbmQxQWRWV21MUE56QWJkaFBOTFA4eGlzaGszT3pwb2EtZGlYcTRRZjE4bW5pdDFCS090Q1pLOXdjWE1LenhnYmUzTG1ZVFFnTmdUTGVqWHBZNWU1TWs5V3AtWEt4b2Q0NEVjZXlmZ1NnRXFyYjRWb3ZKT1lTVXVaaG5Ib0VQOTdET0xzUkZRVVZrRk82S25GRThKc0RxTFBCYUZORnFQRUJZVDlTbklWTVpJZ1RCcnRpeE1uZElBZ1g5Tk0mY3BuPUxBZVJjbHdNYUhpZW9ybnk=&iat=1688138073&sig=a171e6e42cd44189aab745c1a9ad25fd&lang=en&fp=255a24b5a8e85d0a232e6bd567f15a08&ip=203.0.113.10";
	
	/**
	 * Runs every time the view is built. Because the instance is retained, later calls rebuild the
	 * widgets and repeat the PRDownloader setup while the id and snapshot fields keep their
	 * values.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		fragdownload = inflater.inflate(R.layout.fragment_donwload,container,false);
		// Kept when the activity is recreated, e.g. on rotation, so the download ids and
		// snapshots stay with their running downloads.
		setRetainInstance(true);
		// Database mode keeps download records in PRDownloader's store, which is what pause and
		// resume by id rely on. Both timeouts are in milliseconds, so 30_000 allows 30 seconds for
		// each connect and for each read.
		PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
				.setDatabaseEnabled(true)
				.setReadTimeout(30_000)
				.setConnectTimeout(30_000)
				.build();
		// Must run before any card leads to PRDownloader.download. It takes the hosting activity
		// as context together with the config built above.
		PRDownloader.initialize(getActivity(),config);
		// findid must come before clickcard. clickcard dereferences every card field and would
		// throw a NullPointerException on any field still null.
		findid();
		clickcard();
		return fragdownload;
	}
	/**
	 * Binds all sixteen cards under the inflated root. If the layout lacks one of these ids, that
	 * field stays null and clickcard fails on it.
	 */
	void findid()
	{
		cardakr64 = fragdownload.findViewById(R.id.cardapkkr64);
		cardokr64 = fragdownload.findViewById(R.id.cardobbkr64);
		
		cardakr32 = fragdownload.findViewById(R.id.cardapkkr32);
		cardokr32 = fragdownload.findViewById(R.id.cardobbkr32);
		
		cardavn64 = fragdownload.findViewById(R.id.cardapkvn64);
		cardovn64 = fragdownload.findViewById(R.id.cardobbvn64);
		
		cardavn32 = fragdownload.findViewById(R.id.cardapkvn32);
		cardovn32 = fragdownload.findViewById(R.id.cardobbvn32);
		
		cardatw64 = fragdownload.findViewById(R.id.cardapktw64);
		cardotw64 = fragdownload.findViewById(R.id.cardobbtw64);
		
		cardatw32 = fragdownload.findViewById(R.id.cardapktw32);
		cardotw32 = fragdownload.findViewById(R.id.cardobbtw32);
		
		cardagl64 = fragdownload.findViewById(R.id.cardapkgl64);
		cardogl64 = fragdownload.findViewById(R.id.cardobbgl64);
		
		cardagl32 = fragdownload.findViewById(R.id.cardapkgl32);
		cardogl32 = fragdownload.findViewById(R.id.cardobbgl32);
	
		
	}
	/**
	 * Attaches one new listener per card, and each listener only calls its slot's showdown method.
	 * The listeners are recreated each time the view is rebuilt, but the ids they act on live in
	 * the retained fields.
	 */
	void clickcard()
	{
		cardakr64.setOnClickListener(new KoreaApk64CardClick());
		cardokr64.setOnClickListener(new KoreaObb64CardClick());
		
		cardakr32.setOnClickListener(new KoreaApk32CardClick());
		cardokr32.setOnClickListener(new KoreaObb32CardClick());
		
		cardavn64.setOnClickListener(new VietnamApk64CardClick());
		cardovn64.setOnClickListener(new VietnamObb64CardClick());
		
		cardavn32.setOnClickListener(new VietnamApk32CardClick());
		cardovn32.setOnClickListener(new VietnamObb32CardClick());
		
		cardatw64.setOnClickListener(new TaiwanApk64CardClick());
		cardotw64.setOnClickListener(new TaiwanObb64CardClick());
		
		cardatw32.setOnClickListener(new TaiwanApk32CardClick());
		cardotw32.setOnClickListener(new TaiwanObb32CardClick());
		
		cardagl64.setOnClickListener(new GlobalApk64CardClick());
		cardogl64.setOnClickListener(new GlobalObb64CardClick());
		
		cardagl32.setOnClickListener(new GlobalApk32CardClick());
		cardogl32.setOnClickListener(new GlobalObb32CardClick());
		
	}

	/**
	 * Builds the agl64 dialog. The calls before show() shape the window. The lookups after show()
	 * point the slot's widget fields at this dialog, so a download started from an earlier dialog
	 * now reports into this one.
	 */
	void showdownagl64()
	{
		
		// A new dialog is built on every tap. The shared alert field then refers only to the
		// latest dialog.
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		// setView takes the rootdonlot view from the content just set, so the donload_progress
		// layout must contain that id.
		alert.setView(alert.findViewById(R.id.rootdonlot));
		// Back press or a tap outside closes only the dialog. No PRDownloader call runs, so the
		// download keeps going and its callbacks keep writing to the detached widgets.
		alert.setCancelable(true);
		// lp holds a copy of the window attributes taken before setLayout, and setAttributes then
		// writes that copy back.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		// Anchors the dialog to the bottom of the screen. The transparent background on the next
		// line leaves only the layout's own drawing visible.
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Assigned on the live attributes before show(), so the DownloadDialogAnimation style
		// applies to this dialog's enter and exit.
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		// Every showdown method uses the same donload_progress layout and the same five ids. Only
		// the fields the widgets land in differ between slots.
		pbagl64 = alert.findViewById(R.id.donload_progress);
		mbagl64 = alert.findViewById(R.id.embe);
		pnagl64 = alert.findViewById(R.id.persen);
		btnsagl64 = alert.findViewById(R.id.btnstartdon);
		btncagl64 = alert.findViewById(R.id.btncancel);
		
		
		// PAUSED redraws the dialog from the stored snapshot. Paused before any progress callback,
		// loadagl64 is still null and the dialog keeps its zero state. The division needs
		// totalBytes above zero.
		if (Status.PAUSED == PRDownloader.getStatus(agl64)) 
		{
			// This branch uses a capitalised label and the listeners use lowercase. The click
			// handler ignores the text, so both forms behave the same.
			btnsagl64.setText("Resume");
			btncagl64.setEnabled(true);
			if (loadagl64 != null)
			{
				// Example: 52,428,800 of 104,857,600 bytes gives 5,242,880,000 / 104,857,600 = 50,
				// so the bar is set to 50 and the label reads "50%".
				long progress = loadagl64.currentBytes * 100 / loadagl64.totalBytes;
	            pbagl64.setProgress((int) progress);
				pnagl64.setText(String.valueOf((int)progress)+"%");
				mbagl64.setText(Utils.getProgressDisplayLine(loadagl64.currentBytes, loadagl64.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(agl64)) 
		{
			// RUNNING needs no snapshot because the next progress callback writes into the widgets
			// just bound. Any other status, such as for an id of 0, leaves the widgets as the
			// layout inflated them.
			btnsagl64.setText("Pause");
			btncagl64.setEnabled(true);
		}
		// Both listeners are created again for each dialog because every dialog has new button
		// objects. Without these two lines the new buttons would do nothing.
		btnsagl64.setOnClickListener(new GlobalApk64ButtonClick());
		btncagl64.setOnClickListener(new GlobalApk64CancelButtonClick());
		
	}
	/**
	 * Builds the ogl64 dialog in the same order as showdownagl64. It reads ogl64 and loadogl64, so
	 * it shows only the state of the .obb download.
	 */
	void showdownogl64()
	{
		
		// The previous ogl64 dialog, if any, is not closed here. Its widgets stop receiving
		// updates once the fields below point at the new ones.
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbogl64 = alert.findViewById(R.id.donload_progress);
		mbogl64 = alert.findViewById(R.id.embe);
		pnogl64 = alert.findViewById(R.id.persen);
		btnsogl64 = alert.findViewById(R.id.btnstartdon);
		btncogl64= alert.findViewById(R.id.btncancel);

		// The status is read for the id currently stored. After a cancel or error that id is 0, so
		// this method shows the fresh layout.
		if (Status.PAUSED == PRDownloader.getStatus(ogl64)) 
		{
			btnsogl64.setText("Resume");
			btncogl64.setEnabled(true);
			// Same floor percentage as the APK dialog, so it also needs totalBytes above zero.
			if (loadogl64 != null)
			{
				// Example: 999 of 1,000 bytes gives 99,900 / 1,000 = 99. The label stays at "99%"
				// until the last bytes arrive.
				long progress = loadogl64.currentBytes * 100 / loadogl64.totalBytes;
	            pbogl64.setProgress((int) progress);
				pnogl64.setText(String.valueOf((int)progress)+"%");
				mbogl64.setText(Utils.getProgressDisplayLine(loadogl64.currentBytes, loadogl64.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(ogl64)) 
		{
			// A running download gets only its label and cancel state here. Its bar catches up on
			// the next onProgress call.
			btnsogl64.setText("Pause");
			btncogl64.setEnabled(true);
		}
		// The start listener started from this dialog reads pbogl64, which was just rebound. A new
		// download therefore animates this dialog's bar.
		btnsogl64.setOnClickListener(new GlobalObb64ButtonClick());
		btncogl64.setOnClickListener(new GlobalObb64CancelButtonClick());
	}
	
	/**
	 * Builds the ogl32 dialog. It repeats the window setup of the other slots and reads only ogl32
	 * and loadogl32.
	 */
	void showdownogl32()
	{
		
		// Each call builds a new dialog. Tapping the card twice leaves two dialogs, and only the
		// newer one receives updates.
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbogl32 = alert.findViewById(R.id.donload_progress);
		mbogl32 = alert.findViewById(R.id.embe);
		pnogl32 = alert.findViewById(R.id.persen);
		btnsogl32 = alert.findViewById(R.id.btnstartdon);
		btncogl32 = alert.findViewById(R.id.btncancel);
		
		
		// PAUSED is the only status that restores saved numbers. RUNNING and all other statuses
		// take what the widgets already show.
		if (Status.PAUSED == PRDownloader.getStatus(ogl32)) 
		{
			btnsogl32.setText("Resume");
			btncogl32.setEnabled(true);
			if (loadogl32 != null)
			{
				// Example: 1 of 3 bytes gives 100 / 3 = 33, because long division drops the
				// remainder.
				long progress = loadogl32.currentBytes * 100 / loadogl32.totalBytes;
	            pbogl32.setProgress((int) progress);
				pnogl32.setText(String.valueOf((int)progress)+"%");
				mbogl32.setText(Utils.getProgressDisplayLine(loadogl32.currentBytes, loadogl32.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(ogl32)) 
		{
			// Pause is offered because the click handler will call PRDownloader.pause for a
			// RUNNING id.
			btnsogl32.setText("Pause");
			btncogl32.setEnabled(true);
		}
		// This dialog's buttons drive the ogl32 id only. Cancel here never touches any other slot.
		btnsogl32.setOnClickListener(new GlobalObb32ButtonClick());
		btncogl32.setOnClickListener(new GlobalObb32CancelButtonClick());
	}
	
	/**
	 * Builds the agl32 dialog from the shared layout and restores the agl32 state by status.
	 */
	void showdownagl32()
	{
		
		// Builds a new dialog even while agl32 is running. The running download then reports into
		// this dialog through the rebound fields.
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbagl32 = alert.findViewById(R.id.donload_progress);
		mbagl32 = alert.findViewById(R.id.embe);
		pnagl32 = alert.findViewById(R.id.persen);
		btnsagl32 = alert.findViewById(R.id.btnstartdon);
		btncagl32 = alert.findViewById(R.id.btncancel);
		
		
		// Queries PRDownloader with agl32, which is 0 until this slot's first start and again
		// after a cancel or error.
		if (Status.PAUSED == PRDownloader.getStatus(agl32)) 
		{
			btnsagl32.setText("Resume");
			btncagl32.setEnabled(true);
			if (loadagl32 != null)
			{
				// Example: 2 of 3 bytes gives 200 / 3 = 66, not 67, since the division truncates.
				long progress = loadagl32.currentBytes * 100 / loadagl32.totalBytes;
	            pbagl32.setProgress((int) progress);
				pnagl32.setText(String.valueOf((int)progress)+"%");
				mbagl32.setText(Utils.getProgressDisplayLine(loadagl32.currentBytes, loadagl32.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(agl32)) 
		{
			// The click handler chooses PRDownloader.pause for this RUNNING id whatever the button
			// text says.
			btnsagl32.setText("Pause");
			btncagl32.setEnabled(true);
		}
		// Pairs the start and cancel buttons of this dialog with the agl32 handlers.
		btnsagl32.setOnClickListener(new GlobalApk32ButtonClick());
		btncagl32.setOnClickListener(new GlobalApk32CancelButtonClick());
	}
	
	/**
	 * Builds the akr64 dialog. All window steps match the other showdown methods, and only the
	 * slot fields and ids differ.
	 */
	void showdownakr64()
	{
		
		// Replaces the shared alert reference, so alert never refers to more than the last dialog
		// opened from any card.
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbakr64 = alert.findViewById(R.id.donload_progress);
		mbakr64 = alert.findViewById(R.id.embe);
		pnakr64 = alert.findViewById(R.id.persen);
		btnsakr64 = alert.findViewById(R.id.btnstartdon);
		btncakr64= alert.findViewById(R.id.btncancel);

		// Reads the status of akr64 once for PAUSED and, if that fails, once more for RUNNING.
		if (Status.PAUSED == PRDownloader.getStatus(akr64)) 
		{
			btnsakr64.setText("Resume");
			btncakr64.setEnabled(true);
			if (loadakr64 != null)
			{
				// Example: 45 of 200 bytes gives 4,500 / 200 = 22, so the display floors 22.5 to
				// 22.
				long progress = loadakr64.currentBytes * 100 / loadakr64.totalBytes;
	            pbakr64.setProgress((int) progress);
				pnakr64.setText(String.valueOf((int)progress)+"%");
				mbakr64.setText(Utils.getProgressDisplayLine(loadakr64.currentBytes, loadakr64.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(akr64)) 
		{
			// A download still RUNNING after the dialog was closed and reopened resumes reporting
			// here on its next progress step.
			btnsakr64.setText("Pause");
			btncakr64.setEnabled(true);
		}
		// Without these listeners the new dialog's buttons would stay inert, since buttons from
		// older dialogs are not reused.
		btnsakr64.setOnClickListener(new KoreaApk64ButtonClick());
		btncakr64.setOnClickListener(new KoreaApk64CancelButtonClick());
	}
	
	/**
	 * Builds the okr64 dialog and restores the state of the okr64 download, which is separate from
	 * akr64.
	 */
	void showdownokr64()
	{
		
		// The same builder and layout as every other slot. Only the fields assigned below tie the
		// dialog to okr64.
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbokr64 = alert.findViewById(R.id.donload_progress);
		mbokr64 = alert.findViewById(R.id.embe);
		pnokr64 = alert.findViewById(R.id.persen);
		btnsokr64 = alert.findViewById(R.id.btnstartdon);
		btncokr64 = alert.findViewById(R.id.btncancel);

		// The paused state is redrawn only when PRDownloader still reports PAUSED for okr64.
		if (Status.PAUSED == PRDownloader.getStatus(okr64)) 
		{
			btnsokr64.setText("Resume");
			btncokr64.setEnabled(true);
			if (loadokr64 != null)
			{
				// Example: 734,003,200 of 1,048,576,000 bytes gives 73,400,320,000 / 1,048,576,000
				// = 70.
				long progress = loadokr64.currentBytes * 100 / loadokr64.totalBytes;
	            pbokr64.setProgress((int) progress);
				pnokr64.setText(String.valueOf((int)progress)+"%");
				mbokr64.setText(Utils.getProgressDisplayLine(loadokr64.currentBytes, loadokr64.totalBytes));
			}
			
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(okr64)) 
		{
			// Marks a running okr64 download for pausing. The bar stays at its inflated state
			// until the next progress callback.
			btnsokr64.setText("Pause");
			btncokr64.setEnabled(true);
		}
		// Connects this dialog to the okr64 start and cancel handlers.
		btnsokr64.setOnClickListener(new KoreaObb64ButtonClick());
		btncokr64.setOnClickListener(new KoreaObb64CancelButtonClick());
	}
	
	/**
	 * Builds the okr32 dialog and rebinds the okr32 widget fields to it.
	 */
	void showdownokr32()
	{
		
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbokr32 = alert.findViewById(R.id.donload_progress);
		mbokr32 = alert.findViewById(R.id.embe);
		pnokr32 = alert.findViewById(R.id.persen);
		btnsokr32 = alert.findViewById(R.id.btnstartdon);
		btncokr32 = alert.findViewById(R.id.btncancel);

		// The status of okr32 decides which of the three dialog states is shown.
		if (Status.PAUSED == PRDownloader.getStatus(okr32)) 
		{
			btnsokr32.setText("Resume");
			btncokr32.setEnabled(true);
			if (loadokr32 != null)
			{
				// Example: 17 of 40 bytes gives 1,700 / 40 = 42, with the half percent dropped.
				long progress = loadokr32.currentBytes * 100 / loadokr32.totalBytes;
	            pbokr32.setProgress((int) progress);
				pnokr32.setText(String.valueOf((int)progress)+"%");
				mbokr32.setText(Utils.getProgressDisplayLine(loadokr32.currentBytes, loadokr32.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(okr32)) 
		{
			// This is the running case, so the label offers pause and cancel is enabled.
			btnsokr32.setText("Pause");
			btncokr32.setEnabled(true);
		}
		// Hands this dialog's buttons to the okr32 handlers, which read okr32 afresh on each
		// click.
		btnsokr32.setOnClickListener(new KoreaObb32ButtonClick());
		btncokr32.setOnClickListener(new KoreaObb32CancelButtonClick());
	}
	
	/**
	 * Builds the akr32 dialog and restores the akr32 slot from its id and snapshot.
	 */
	void showdownakr32()
	{
		
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbakr32 = alert.findViewById(R.id.donload_progress);
		mbakr32 = alert.findViewById(R.id.embe);
		pnakr32 = alert.findViewById(R.id.persen);
		btnsakr32 = alert.findViewById(R.id.btnstartdon);
		btncakr32= alert.findViewById(R.id.btncancel);
		
		
		// A paused akr32 download gets its resume label and its last numbers redrawn.
		if (Status.PAUSED == PRDownloader.getStatus(akr32)) 
		{
			btnsakr32.setText("Resume");
			btncakr32.setEnabled(true);
			if (loadakr32 != null)
			{
				// Example: 150,000,000 of 600,000,000 bytes gives 15,000,000,000 / 600,000,000 =
				// 25.
				long progress = loadakr32.currentBytes * 100 / loadakr32.totalBytes;
	            pbakr32.setProgress((int) progress);
				pnakr32.setText(String.valueOf((int)progress)+"%");
				mbakr32.setText(Utils.getProgressDisplayLine(loadakr32.currentBytes, loadakr32.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(akr32)) 
		{
			// The RUNNING branch only changes text and enablement. The numbers come from the next
			// progress callback.
			btnsakr32.setText("Pause");
			btncakr32.setEnabled(true);
		}
		// Button listeners for akr32, attached again for this dialog's buttons.
		btnsakr32.setOnClickListener(new KoreaApk32ButtonClick());
		btncakr32.setOnClickListener(new KoreaApk32CancelButtonClick());
	}

	/**
	 * Builds the avn64 dialog and rebinds the avn64 widgets.
	 */
	void showdownavn64()
	{
		
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbavn64 = alert.findViewById(R.id.donload_progress);
		mbavn64 = alert.findViewById(R.id.embe);
		pnavn64 = alert.findViewById(R.id.persen);
		btnsavn64 = alert.findViewById(R.id.btnstartdon);
		btncavn64 = alert.findViewById(R.id.btncancel);
		
		
		// The redraw depends on PRDownloader's current view of avn64 and not on what an earlier
		// dialog last showed.
		if (Status.PAUSED == PRDownloader.getStatus(avn64)) 
		{
			btnsavn64.setText("Resume");
			btncavn64.setEnabled(true);
			if (loadavn64 != null)
			{
				// Example: 5 of 8 bytes gives 500 / 8 = 62, so 62.5 is shown as "62%".
				long progress = loadavn64.currentBytes * 100 / loadavn64.totalBytes;
	            pbavn64.setProgress((int) progress);
				pnavn64.setText(String.valueOf((int)progress)+"%");
				mbavn64.setText(Utils.getProgressDisplayLine(loadavn64.currentBytes, loadavn64.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(avn64)) 
		{
			// A running avn64 download is offered pause, and cancel is enabled alongside it.
			btnsavn64.setText("Pause");
			btncavn64.setEnabled(true);
		}
		// The new dialog's buttons now drive avn64.
		btnsavn64.setOnClickListener(new VietnamApk64ButtonClick());
		btncavn64.setOnClickListener(new VietnamApk64CancelButtonClick());
	}
	
	/**
	 * Builds the ovn64 dialog from the shared layout for the ovn64 slot.
	 */
	void showdownovn64()
	{
		
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbovn64 = alert.findViewById(R.id.donload_progress);
		mbovn64 = alert.findViewById(R.id.embe);
		pnovn64 = alert.findViewById(R.id.persen);
		btnsovn64 = alert.findViewById(R.id.btnstartdon);
		btncovn64= alert.findViewById(R.id.btncancel);

		// PAUSED restores the saved numbers and RUNNING only relabels. Every other status leaves
		// the fresh layout.
		if (Status.PAUSED == PRDownloader.getStatus(ovn64)) 
		{
			btnsovn64.setText("Resume");
			btncovn64.setEnabled(true);
			if (loadovn64 != null)
			{
				// Example: 89,999,999 of 90,000,000 bytes gives 8,999,999,900 / 90,000,000 = 99.
				// The label reaches 100 only when both counts are equal.
				long progress = loadovn64.currentBytes * 100 / loadovn64.totalBytes;
	            pbovn64.setProgress((int) progress);
				pnovn64.setText(String.valueOf((int)progress)+"%");
				mbovn64.setText(Utils.getProgressDisplayLine(loadovn64.currentBytes, loadovn64.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(ovn64)) 
		{
			// Marks a running ovn64 download. The click handler will send pause for it.
			btnsovn64.setText("Pause");
			btncovn64.setEnabled(true);
		}
		// Attaches the ovn64 handlers to this dialog's two buttons.
		btnsovn64.setOnClickListener(new VietnamObb64ButtonClick());
		btncovn64.setOnClickListener(new VietnamObb64CancelButtonClick());
	}
	
	/**
	 * Builds the ovn32 dialog and points the ovn32 fields at its widgets.
	 */
	void showdownovn32()
	{
		
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbovn32 = alert.findViewById(R.id.donload_progress);
		mbovn32 = alert.findViewById(R.id.embe);
		pnovn32 = alert.findViewById(R.id.persen);
		btnsovn32 = alert.findViewById(R.id.btnstartdon);
		btncovn32 = alert.findViewById(R.id.btncancel);

		// The branch is chosen from the status of ovn32 at the moment the dialog opens.
		if (Status.PAUSED == PRDownloader.getStatus(ovn32)) 
		{
			btnsovn32.setText("Resume");
			btncovn32.setEnabled(true);
			if (loadovn32 != null)
			{
				// Example: 7 of 9 bytes gives 700 / 9 = 77, the floor of 77.8.
				long progress = loadovn32.currentBytes * 100 / loadovn32.totalBytes;
	            pbovn32.setProgress((int) progress);
				pnovn32.setText(String.valueOf((int)progress)+"%");
				mbovn32.setText(Utils.getProgressDisplayLine(loadovn32.currentBytes, loadovn32.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(ovn32)) 
		{
			// The running state is shown as a pause label, the action the handler takes for
			// RUNNING.
			btnsovn32.setText("Pause");
			btncovn32.setEnabled(true);
		}
		// Without these two lines, a dialog opened for a paused ovn32 download could not resume
		// it.
		btnsovn32.setOnClickListener(new VietnamObb32ButtonClick());
		btncovn32.setOnClickListener(new VietnamObb32CancelButtonClick());
	}
	
	/**
	 * Builds the avn32 dialog and restores the avn32 state.
	 */
	void showdownavn32()
	{
		
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbavn32 = alert.findViewById(R.id.donload_progress);
		mbavn32 = alert.findViewById(R.id.embe);
		pnavn32 = alert.findViewById(R.id.persen);
		btnsavn32 = alert.findViewById(R.id.btnstartdon);
		btncavn32= alert.findViewById(R.id.btncancel);
		
		
		// Reads the status of avn32, which is 0 before the first start of this slot.
		if (Status.PAUSED == PRDownloader.getStatus(avn32)) 
		{
			btnsavn32.setText("Resume");
			btncavn32.setEnabled(true);
			if (loadavn32 != null)
			{
				// Example: 0 of 500 bytes gives 0 / 500 = 0. A zero numerator is fine, but a zero
				// denominator is not.
				long progress = loadavn32.currentBytes * 100 / loadavn32.totalBytes;
	            pbavn32.setProgress((int) progress);
				pnavn32.setText(String.valueOf((int)progress)+"%");
				mbavn32.setText(Utils.getProgressDisplayLine(loadavn32.currentBytes, loadavn32.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(avn32)) 
		{
			// The avn32 download is live, so the dialog offers pause and cancel.
			btnsavn32.setText("Pause");
			btncavn32.setEnabled(true);
		}
		// Binds this dialog's buttons to the avn32 handlers.
		btnsavn32.setOnClickListener(new VietnamApk32ButtonClick());
		btncavn32.setOnClickListener(new VietnamApk32CancelButtonClick());
	}
	
	/**
	 * Builds the atw64 dialog in the same sequence as the other slots.
	 */
	void showdownatw64()
	{
		
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbatw64 = alert.findViewById(R.id.donload_progress);
		mbatw64 = alert.findViewById(R.id.embe);
		pnatw64 = alert.findViewById(R.id.persen);
		btnsatw64 = alert.findViewById(R.id.btnstartdon);
		btncatw64 = alert.findViewById(R.id.btncancel);
		
		
		// A paused atw64 download is redrawn from loadatw64 when that snapshot exists.
		if (Status.PAUSED == PRDownloader.getStatus(atw64)) 
		{
			btnsatw64.setText("Resume");
			btncatw64.setEnabled(true);
			if (loadatw64 != null)
			{
				// Example: 3 of 7 bytes gives 300 / 7 = 42, the floor of 42.86.
				long progress = loadatw64.currentBytes * 100 / loadatw64.totalBytes;
	            pbatw64.setProgress((int) progress);
				pnatw64.setText(String.valueOf((int)progress)+"%");
				mbatw64.setText(Utils.getProgressDisplayLine(loadatw64.currentBytes, loadatw64.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(atw64)) 
		{
			// The running case is relabelled only, and progress callbacks fill in the numbers.
			btnsatw64.setText("Pause");
			btncatw64.setEnabled(true);
		}
		// Attaches the atw64 handlers to the newly found buttons.
		btnsatw64.setOnClickListener(new TaiwanApk64ButtonClick());
		btncatw64.setOnClickListener(new TaiwanApk64CancelButtonClick());
	}
	
	/**
	 * Builds the otw64 dialog and rebinds the otw64 widgets.
	 */
	void showdownotw64()
	{
		
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbotw64 = alert.findViewById(R.id.donload_progress);
		mbotw64 = alert.findViewById(R.id.embe);
		pnotw64 = alert.findViewById(R.id.persen);
		btnsotw64 = alert.findViewById(R.id.btnstartdon);
		btncotw64 = alert.findViewById(R.id.btncancel);

		// The status of otw64 selects between the redraw, relabel and fresh-layout cases.
		if (Status.PAUSED == PRDownloader.getStatus(otw64)) 
		{
			btnsotw64.setText("Resume");
			btncotw64.setEnabled(true);
			if (loadotw64 != null)
			{
				// Example: 1,500,000,000 of 1,600,000,000 bytes gives 150,000,000,000 /
				// 1,600,000,000 = 93.
				long progress = loadotw64.currentBytes * 100 / loadotw64.totalBytes;
	            pbotw64.setProgress((int) progress);
				pnotw64.setText(String.valueOf((int)progress)+"%");
				mbotw64.setText(Utils.getProgressDisplayLine(loadotw64.currentBytes, loadotw64.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(otw64)) 
		{
			// Offers pause for the running otw64 download.
			btnsotw64.setText("Pause");
			btncotw64.setEnabled(true);
		}
		// Links this dialog to the otw64 start and cancel handlers.
		btnsotw64.setOnClickListener(new TaiwanObb64ButtonClick());
		btncotw64.setOnClickListener(new TaiwanObb64CancelButtonClick());
	}
	
	/**
	 * Builds the otw32 dialog and restores the otw32 slot.
	 */
	void showdownotw32()
	{
		
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbotw32 = alert.findViewById(R.id.donload_progress);
		mbotw32 = alert.findViewById(R.id.embe);
		pnotw32 = alert.findViewById(R.id.persen);
		btnsotw32 = alert.findViewById(R.id.btnstartdon);
		btncotw32 = alert.findViewById(R.id.btncancel);

		// PAUSED, RUNNING or anything else, judged for the id stored in otw32.
		if (Status.PAUSED == PRDownloader.getStatus(otw32)) 
		{
			btnsotw32.setText("Resume");
			btncotw32.setEnabled(true);
			if (loadotw32 != null)
			{
				// Example: 2,000,000,000 of 2,000,000,000 bytes gives 200,000,000,000 /
				// 2,000,000,000 = 100, the bar's top value.
				long progress = loadotw32.currentBytes * 100 / loadotw32.totalBytes;
	            pbotw32.setProgress((int) progress);
				pnotw32.setText(String.valueOf((int)progress)+"%");
				mbotw32.setText(Utils.getProgressDisplayLine(loadotw32.currentBytes, loadotw32.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(otw32)) 
		{
			// A running otw32 download gets the pause label and an enabled cancel button.
			btnsotw32.setText("Pause");
			btncotw32.setEnabled(true);
		}
		// Attaches the otw32 button handlers to this dialog.
		btnsotw32.setOnClickListener(new TaiwanObb32ButtonClick());
		btncotw32.setOnClickListener(new TaiwanObb32CancelButtonClick());
	}
	
	/**
	 * Builds the atw32 dialog, the last of the sixteen showdown methods, with the same steps as
	 * the rest.
	 */
	void showdownatw32()
	{
		
		alert = new AlertDialog.Builder(getActivity()).create();
		alert.setContentView(R.layout.donload_progress);
		alert.setView(alert.findViewById(R.id.rootdonlot));
		alert.setCancelable(true);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(alert.getWindow().getAttributes());
		alert.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		alert.getWindow().setAttributes(lp);
		alert.getWindow().setGravity(Gravity.BOTTOM);
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alert.getWindow().getAttributes().windowAnimations = R.style.DownloadDialogAnimation;
		alert.show();
		pbatw32 = alert.findViewById(R.id.donload_progress);
		mbatw32 = alert.findViewById(R.id.embe);
		pnatw32 = alert.findViewById(R.id.persen);
		btnsatw32 = alert.findViewById(R.id.btnstartdon);
		btncatw32 = alert.findViewById(R.id.btncancel);
		
		
		// Checks PRDownloader for atw32 to decide whether the saved numbers should be shown.
		if (Status.PAUSED == PRDownloader.getStatus(atw32)) 
		{
			btnsatw32.setText("Resume");
			btncatw32.setEnabled(true);
			if (loadatw32 != null)
			{
				// Example: 1 of 200 bytes gives 100 / 200 = 0, so the first few bytes of a
				// download still show "0%".
				long progress = loadatw32.currentBytes * 100 / loadatw32.totalBytes;
	            pbatw32.setProgress((int) progress);
				pnatw32.setText(String.valueOf((int)progress)+"%");
				mbatw32.setText(Utils.getProgressDisplayLine(loadatw32.currentBytes, loadatw32.totalBytes));
			}
		} 
		else if (Status.RUNNING == PRDownloader.getStatus(atw32)) 
		{
			// The running atw32 download can be paused from this dialog.
			btnsatw32.setText("Pause");
			btncatw32.setEnabled(true);
		}
		// Connects the atw32 handlers. Every dialog, whichever card opened it, ends with these two
		// bindings for its own slot.
		btnsatw32.setOnClickListener(new TaiwanApk32ButtonClick());
		btncatw32.setOnClickListener(new TaiwanApk32CancelButtonClick());
	}
	
	//________________________________Korea________________________________//
	//________________________________Korea________________________________//
	//________________________________Korea________________________________//
	
	class KoreaApk64CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Opens a new akr64 dialog on every tap. The clicked view is not read.
			showdownakr64();
		}
	}
	
	class KoreaObb64CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Delegates to showdownokr64. The click itself starts nothing; only the dialog's start
			// button does.
			showdownokr64();
		}
	}
	
	class KoreaApk32CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Opens the akr32 dialog. A running akr32 download keeps going whether or not a dialog
			// is open.
			showdownakr32();
		}
	}
	
	class KoreaObb32CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Shows the okr32 dialog with its current state restored by status.
			showdownokr32();
		}
	}
	
	//________________________________Vietnam________________________________//
	//________________________________Vietnam________________________________//
	//________________________________Vietnam________________________________//
	
	
	class VietnamApk64CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Delegates to showdownavn64, which rebinds the avn64 widgets to a new dialog.
			showdownavn64();
		}
	}
	
	class VietnamObb64CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Opens the ovn64 dialog. Its progress updates move into the new widgets from here on.
			showdownovn64();
		}
	}
	
	class VietnamApk32CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Shows the avn32 dialog. Repeated taps stack new dialogs.
			showdownavn32();
		}
	}
	
	class VietnamObb32CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Delegates to showdownovn32. The view argument is unused.
			showdownovn32();
		}
	}
	
	//________________________________Taiwan________________________________//
	//________________________________Taiwan________________________________//
	//________________________________Taiwan________________________________//
	
	class TaiwanApk64CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Opens the atw64 dialog with the atw64 state restored.
			showdownatw64();
		}
	}
	
	class TaiwanObb64CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Shows the otw64 dialog. The download itself is started from inside it.
			showdownotw64();
		}
	}
	
	class TaiwanApk32CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Delegates to showdownatw32, which queries PRDownloader for atw32.
			showdownatw32();
		}
	}
	
	class TaiwanObb32CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Opens the otw32 dialog for the otw32 slot.
			showdownotw32();
		}
	}
	
	//________________________________Globall________________________________//
	//________________________________Globall________________________________//
	//________________________________Globall________________________________//
	
	class GlobalApk64CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Shows the agl64 dialog. This card is the only entry point to showdownagl64.
			showdownagl64();
		}
	}
	
	class GlobalObb64CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Delegates to showdownogl64 for the ogl64 slot.
			showdownogl64();
		}
	}
	
	class GlobalApk32CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Opens the agl32 dialog with its paused or running state restored.
			showdownagl32();
		}
	}
	
	class GlobalObb32CardClick implements View.OnClickListener
	{
		@Override
		public void onClick(View img)
		{
			// Shows the ogl32 dialog. This is the last of the sixteen card handlers.
			showdownogl32();
		}
	}
	
	//________________________________Download________________________________//
	//________________________________Download________________________________//
	//________________________________Download________________________________//
	//______________________________GLOBAL 64BIT______________________________//
	
	class GlobalApk64ButtonClick implements View.OnClickListener
	{
		/**
		 * Three-way start button. PAUSED resumes, RUNNING pauses, and any other status starts a
		 * new download whose id goes into agl64. The status is read separately for each test.
		 */
		@Override
		public void onClick(View view)
		{
			if (Status.PAUSED == PRDownloader.getStatus(agl64)) 
			{
				// The return stops a resume click from falling through and starting a second
				// download of the same file.
				PRDownloader.resume(agl64);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(agl64)) 
			{
				// Pausing only asks PRDownloader. The label changes later, when
				// GlobalApk64PauseListener runs.
				PRDownloader.pause(agl64);
				return;
			}
			// The spinner shows until onStartOrResume or onProgress switches it off.
			pbagl64.setIndeterminate(true);
			// The directory and file name are fixed for this slot, so every new start writes to
			// the same path. All listeners are set before start(), whose return value becomes
			// agl64.
			agl64 = PRDownloader.download(urlAGL64, "/storage/emulated/0/","XONTWOL GLOBAL 64BIT.apk")
				.build()
				.setOnStartOrResumeListener(new GlobalApk64StartOrResumeListener())
				.setOnPauseListener(new GlobalApk64PauseListener())
				.setOnCancelListener(new GlobalApk64CancelListener())
				.setOnProgressListener(new GlobalApk64ProgressListener())
				.start(new GlobalApk64DownloadListener());
		}
		/**
		 * Runs on the first start and on each resume. It clears the spinner, enables the bar and
		 * cancel, and sets the pause label.
		 */
		class GlobalApk64StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override	
			public void onStartOrResume()
			{
				pbagl64.setIndeterminate(false);
				pbagl64.setEnabled(true);
				btncagl64.setEnabled(true);
				btnsagl64.setText("pause");
			}
		}
		/**
		 * Cancel stays enabled while the download is paused, so a paused download can still be
		 * dropped.
		 */
		class GlobalApk64PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncagl64.setEnabled(true);
				btnsagl64.setText("resume");
				
			}
		}
		/**
		 * Returns the dialog to its start state. This is the only place the cancel button is
		 * disabled short of completion or error.
		 */
		class GlobalApk64CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsagl64.setText("start");
				btncagl64.setEnabled(false);
				
				pbagl64.setProgress(0);
				pnagl64.setText("0%");
				mbagl64.setText("0mb");
				// Writing 0 back means the next start click finds no PAUSED or RUNNING id and
				// begins a new download.
				agl64 = 0;
				pbagl64.setIndeterminate(false);
			}
		}
		/**
		 * Called repeatedly during the transfer. The parameter shadows the field of the same name.
		 */
		class GlobalApk64ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadagl64)
			{
				
				
				// Saves the snapshot on the outer instance. showdownagl64 reads it to redraw a
				// paused download in a new dialog.
				DonwloadActivity.this.loadagl64 = loadagl64;
				// Example: 1,048,575 of 104,857,600 bytes gives 104,857,500 / 104,857,600 = 0.
				// Under a whole percent of a 100 MiB file still shows "0%".
				long progress = loadagl64.currentBytes * 100 / loadagl64.totalBytes;
				pbagl64.setProgress((int) progress);
				pnagl64.setText(String.valueOf((int)progress)+"%");
				mbagl64.setText(Utils.getProgressDisplayLine(loadagl64.currentBytes, loadagl64.totalBytes));
				// Also leaves spinner mode here, so the bar turns determinate on the first
				// progress step as well.
				pbagl64.setIndeterminate(false);
			}
		}
		/**
		 * onDownloadComplete and onError are the two end results of the start() call.
		 */
		class GlobalApk64DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Both buttons are disabled and agl64 keeps the finished id. In a later dialog, a
				// new start happens only if PRDownloader no longer reports that id as PAUSED or
				// RUNNING.
				btnsagl64.setEnabled(false);
				btncagl64.setEnabled(false);
				btnsagl64.setText("start");
				
				
			}
			/**
			 * The Error argument is not read, so every failure gets the same reset.
			 */
			@Override
			public void onError(Error error)
			{
				// Unlike cancel, error enables the start button explicitly and writes a two-part
				// size line instead of the cancel branch's "0mb".
				btnsagl64.setText("start");
				btncagl64.setEnabled(false);
				btnsagl64.setEnabled(true);
				pbagl64.setProgress(0);
				// Back to 0, the initial value, so the next click starts over from the address
				// instead of acting on the failed id.
				agl64 = 0;
				mbagl64.setText("0mb / 0mb");
				pnagl64.setText("0%");
			}
		}
	}
	/**
	 * Sends the cancel for whatever id agl64 holds. The widget reset is done by
	 * GlobalApk64CancelListener, not here.
	 */
	class GlobalApk64CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			PRDownloader.cancel(agl64);
		}
	}
	/**
	 * Start button for the ogl64 slot. It has the same three-way logic as the agl64 one but its
	 * own id, address, file name and listeners.
	 */
	class GlobalObb64ButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// A click on a paused ogl64 download resumes it, and the return keeps a new download
			// from being queued as well.
			if (Status.PAUSED == PRDownloader.getStatus(ogl64)) 
			{
				PRDownloader.resume(ogl64);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(ogl64)) 
			{
				// A running ogl64 download is paused, and the label follows from
				// GlobalObb64PauseListener.
				PRDownloader.pause(ogl64);
				return;
			}
			// Spinner mode marks the gap between the click and the first callback.
			pbogl64.setIndeterminate(true);
			// Writes the .obb file to the same fixed directory as the .apk slots, under its own
			// fixed name. ogl64 is overwritten with the new id.
			ogl64 = PRDownloader.download(urlOGL64, "/storage/emulated/0/", "XONTWOL GLOBAL 64BIT.obb")
				.build()
				.setOnStartOrResumeListener(new GlobalObb64StartOrResumeListener())
				.setOnPauseListener(new GlobalObb64PauseListener())
				.setOnCancelListener(new GlobalObb64CancelListener())
				.setOnProgressListener(new GlobalObb64ProgressListener())
				.start(new GlobalObb64DownloadListener());
		}
		/**
		 * Shared start and resume callback. After it runs, cancel is live and the label offers
		 * pause.
		 */
		class GlobalObb64StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				
				// Clears the spinner set by the start click.
				pbogl64.setIndeterminate(false);
				pbogl64.setEnabled(true);
				btncogl64.setEnabled(true);
				btnsogl64.setText("pause");
				
			}
		}
		/**
		 * Keeps cancel available and offers resume. PRDownloader still holds the partial state
		 * under ogl64.
		 */
		class GlobalObb64PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncogl64.setEnabled(true);
				btnsogl64.setText("resume");
			
			}
		}
		/**
		 * Cancel callback. The widgets return to zero and the id is cleared.
		 */
		class GlobalObb64CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				// The label goes back to start, which matches the click handler's behaviour once
				// ogl64 is 0.
				btnsogl64.setText("start");
				btncogl64.setEnabled(false);
				
				pbogl64.setProgress(0);
				pnogl64.setText("0%");
				mbogl64.setText("0mb");
				// Clearing the id makes this slot start a new download on the next click.
				// loadogl64 is left in place.
				ogl64 = 0;
				pbogl64.setIndeterminate(false);
			}
		}
		/**
		 * Progress callback for the ogl64 download. It keeps the snapshot and redraws the bar and
		 * both labels.
		 */
		class GlobalObb64ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadogl64)
			{
				
				// Stores the snapshot used by showdownogl64 when the download is paused and the
				// dialog is reopened.
				DonwloadActivity.this.loadogl64 = loadogl64;
				// Progress carries its byte counts as long, so the product does not overflow int.
				// At 30,000,000 bytes, ×100 is 3,000,000,000, above the int maximum of
				// 2,147,483,647.
				long progress = loadogl64.currentBytes * 100 / loadogl64.totalBytes;
				pbogl64.setProgress((int) progress);
				pnogl64.setText(String.valueOf((int)progress)+"%");
				mbogl64.setText(Utils.getProgressDisplayLine(loadogl64.currentBytes, loadogl64.totalBytes));
				pbogl64.setIndeterminate(false);
			}
		}
		/**
		 * Final callbacks for the ogl64 download.
		 */
		class GlobalObb64DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// On completion both buttons are disabled in this dialog, while ogl64 still holds
				// the finished id.
				btnsogl64.setEnabled(false);
				btncogl64.setEnabled(false);
				btnsogl64.setText("start");
				
				
			}
			/**
			 * Failure path. The Error detail is ignored and the slot is reset.
			 */
			@Override
			public void onError(Error error)
			{
				// Resets the label and re-enables start so the user can try again from the same
				// address.
				btnsogl64.setText("start");
				btncogl64.setEnabled(false);
				btnsogl64.setEnabled(true);
				pbogl64.setProgress(0);
				ogl64 = 0;
				mbogl64.setText("0mb / 0mb");
				pnogl64.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for ogl64. PRDownloader runs GlobalObb64CancelListener if the cancel goes
	 * through.
	 */
	class GlobalObb64CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Acts on the id currently stored. After a cancel or error that is 0.
			PRDownloader.cancel(ogl64);
		}
	}
	
	//______________________________GLOBAL 32BIT______________________________//
	class GlobalObb32ButtonClick implements View.OnClickListener
	{
		/**
		 * Start button for ogl32. It pauses a running download, resumes a paused one, and
		 * otherwise starts afresh.
		 */
		@Override
		public void onClick(View view)
		{
			// Checks PAUSED first. A paused download is resumed rather than restarted.
			if (Status.PAUSED == PRDownloader.getStatus(ogl32)) 
			{
				// Resume keeps the partial file and id. onStartOrResume then relabels the button.
				PRDownloader.resume(ogl32);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(ogl32)) 
			{
				// Pause is requested here, and the resume label comes from the pause callback.
				PRDownloader.pause(ogl32);
				return;
			}
			// The spinner shows until a callback reports real progress.
			pbogl32.setIndeterminate(true);
			// Fixed name and directory for the ogl32 .obb file. The returned id replaces ogl32.
			ogl32 = PRDownloader.download(urlOGL32, "/storage/emulated/0/", "XONTWOL GLOBAL 32BIT.obb")
				.build()
				.setOnStartOrResumeListener(new GlobalObb32StartOrResumeListener())
				.setOnPauseListener(new GlobalObb32PauseListener())
				.setOnCancelListener(new GlobalObb32CancelListener())
				.setOnProgressListener(new GlobalObb32ProgressListener())
				.start(new GlobalObb32DownloadListener());
		}
		/**
		 * Runs on start and on resume, so the dialog shows pause in both cases.
		 */
		class GlobalObb32StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				
				// Turns the bar back to a 0-100 value after the spinner set at the click.
				pbogl32.setIndeterminate(false);
				pbogl32.setEnabled(true);
				btncogl32.setEnabled(true);
				btnsogl32.setText("pause");
				
			}
		}
		/**
		 * Paused state: cancel stays enabled and the label offers resume.
		 */
		class GlobalObb32PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncogl32.setEnabled(true);
				btnsogl32.setText("resume");
			
			}
		}
		/**
		 * Called after a successful cancel of ogl32. It zeroes the displays and clears the id.
		 */
		class GlobalObb32CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsogl32.setText("start");
				btncogl32.setEnabled(false);
				
				pbogl32.setProgress(0);
				pnogl32.setText("0%");
				mbogl32.setText("0mb");
				// With ogl32 at 0, the next click takes the new-download branch.
				ogl32 = 0;
				pbogl32.setIndeterminate(false);
			}
		}
		/**
		 * Redraws the ogl32 widgets and keeps the snapshot for later dialogs.
		 */
		class GlobalObb32ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadogl32)
			{
				
				// The field write lets a reopened dialog show the paused numbers instead of zeros.
				DonwloadActivity.this.loadogl32 = loadogl32;
				// Example: 19 of 20 bytes gives 1,900 / 20 = 95. The cast to int is exact because
				// the result lies in 0..100.
				long progress = loadogl32.currentBytes * 100 / loadogl32.totalBytes;
				pbogl32.setProgress((int) progress);
				pnogl32.setText(String.valueOf((int)progress)+"%");
				mbogl32.setText(Utils.getProgressDisplayLine(loadogl32.currentBytes, loadogl32.totalBytes));
				pbogl32.setIndeterminate(false);
			}
		}
		/**
		 * Completion and error handling for ogl32.
		 */
		class GlobalObb32DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion leaves both buttons disabled. The finished id stays in ogl32.
				btnsogl32.setEnabled(false);
				btncogl32.setEnabled(false);
				btnsogl32.setText("start");
				
				
			}
			/**
			 * Error path. The error object is not inspected.
			 */
			@Override
			public void onError(Error error)
			{
				btnsogl32.setText("start");
				btncogl32.setEnabled(false);
				btnsogl32.setEnabled(true);
				pbogl32.setProgress(0);
				// Clears the failed id so the next click restarts from the address.
				ogl32 = 0;
				mbogl32.setText("0mb / 0mb");
				pnogl32.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for the ogl32 slot.
	 */
	class GlobalObb32CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// The UI reset is left to GlobalObb32CancelListener.
			PRDownloader.cancel(ogl32);
		}
	}
	/**
	 * Start button for agl32, with the same three-way choice based on PRDownloader status.
	 */
	class GlobalApk32ButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// The PAUSED check comes first, so a paused download is resumed rather than started a
			// second time.
			if (Status.PAUSED == PRDownloader.getStatus(agl32)) 
			{
				PRDownloader.resume(agl32);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(agl32)) 
			{
				PRDownloader.pause(agl32);
				return;
			}
			// The bar spins until the first callback for the new id.
			pbagl32.setIndeterminate(true);
			// Fixed .apk name for agl32 under the same directory. start() returns the id that
			// later clicks query.
			agl32 = PRDownloader.download(urlAGL32, "/storage/emulated/0/","XONTWOL GLOBAL 32BIT.apk")
				.build()
				.setOnStartOrResumeListener(new GlobalApk32StartOrResumeListener())
				.setOnPauseListener(new GlobalApk32PauseListener())
				.setOnCancelListener(new GlobalApk32CancelListener())
				.setOnProgressListener(new GlobalApk32ProgressListener())
				.start(new GlobalApk32DownloadListener());
		}
		/**
		 * Start and resume both land here. The bar, cancel and label are set for a running
		 * download.
		 */
		class GlobalApk32StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				pbagl32.setIndeterminate(false);
				pbagl32.setEnabled(true);
				btncagl32.setEnabled(true);
				btnsagl32.setText("pause");
			}
		}
		/**
		 * Keeps cancel live for the paused agl32 download and offers resume.
		 */
		class GlobalApk32PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncagl32.setEnabled(true);
				btnsagl32.setText("resume");
				
			}
		}
		/**
		 * Resets the agl32 dialog after a cancel.
		 */
		class GlobalApk32CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsagl32.setText("start");
				btncagl32.setEnabled(false);
				
				pbagl32.setProgress(0);
				pnagl32.setText("0%");
				mbagl32.setText("0mb");
				// The cleared id sends the next click down the new-download branch.
				agl32 = 0;
				pbagl32.setIndeterminate(false);
			}
		}
		/**
		 * Updates the agl32 bar and labels and records the latest snapshot.
		 */
		class GlobalApk32ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadagl32)
			{
				
				
				// Keeps the snapshot on the outer instance, where showdownagl32 reads it.
				DonwloadActivity.this.loadagl32 = loadagl32;
				// Example: 123 of 1,000 bytes gives 12,300 / 1,000 = 12.
				long progress = loadagl32.currentBytes * 100 / loadagl32.totalBytes;
				pbagl32.setProgress((int) progress);
				pnagl32.setText(String.valueOf((int)progress)+"%");
				mbagl32.setText(Utils.getProgressDisplayLine(loadagl32.currentBytes, loadagl32.totalBytes));
				pbagl32.setIndeterminate(false);
			}
		}
		/**
		 * End results of the agl32 download.
		 */
		class GlobalApk32DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Disables both buttons after completion. agl32 keeps the finished id.
				btnsagl32.setEnabled(false);
				btncagl32.setEnabled(false);
				btnsagl32.setText("start");
				
				
			}
			/**
			 * Failure resets the agl32 slot whatever error is reported.
			 */
			@Override
			public void onError(Error error)
			{
				btnsagl32.setText("start");
				btncagl32.setEnabled(false);
				btnsagl32.setEnabled(true);
				pbagl32.setProgress(0);
				// Clearing the id lets the next click retry the download from the start.
				agl32 = 0;
				mbagl32.setText("0mb / 0mb");
				pnagl32.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for agl32.
	 */
	class GlobalApk32CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Sends the cancel, and the reset follows in GlobalApk32CancelListener.
			PRDownloader.cancel(agl32);
		}
	}
	//______________________________KOREA 64BIT______________________________//
	class KoreaApk64ButtonClick implements View.OnClickListener
	{
		/**
		 * Start button for akr64. It picks resume, pause or a new download from the status of
		 * akr64.
		 */
		@Override
		public void onClick(View view)
		{
			// Resumes a paused akr64 download. Both status checks run before any new download can
			// start.
			if (Status.PAUSED == PRDownloader.getStatus(akr64)) 
			{
				PRDownloader.resume(akr64);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(akr64)) 
			{
				PRDownloader.pause(akr64);
				return;
			}
			// Spinner until PRDownloader reports start or progress for the new id.
			pbakr64.setIndeterminate(true);
			// Fixed .apk name for akr64. The listeners are wired before start(), whose id replaces
			// akr64.
			akr64 = PRDownloader.download(urlAKR64, "/storage/emulated/0/","XONTWOL KOREA 64BIT.apk")
				.build()
				.setOnStartOrResumeListener(new KoreaApk64StartOrResumeListener())
				.setOnPauseListener(new KoreaApk64PauseListener())
				.setOnCancelListener(new KoreaApk64CancelListener())
				.setOnProgressListener(new KoreaApk64ProgressListener())
				.start(new KoreaApk64DownloadListener());
		}
		/**
		 * Common to start and resume. It shows pause and enables cancel.
		 */
		class KoreaApk64StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override	
			public void onStartOrResume()
			{
				pbakr64.setIndeterminate(false);
				pbakr64.setEnabled(true);
				btncakr64.setEnabled(true);
				btnsakr64.setText("pause");
			}
		}
		/**
		 * Paused: resume is offered and cancel stays available.
		 */
		class KoreaApk64PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncakr64.setEnabled(true);
				btnsakr64.setText("resume");
				
			}
		}
		/**
		 * Cancel callback for akr64. The widgets go back to zero.
		 */
		class KoreaApk64CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsakr64.setText("start");
				btncakr64.setEnabled(false);
				
				pbakr64.setProgress(0);
				pnakr64.setText("0%");
				mbakr64.setText("0mb");
				// Resets the id to 0 so the slot behaves as before its first download.
				akr64 = 0;
				pbakr64.setIndeterminate(false);
			}
		}
		/**
		 * Progress callback. It records the snapshot and redraws from the byte counts.
		 */
		class KoreaApk64ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadakr64)
			{
				
				
				// Needed for showdownakr64 to restore a paused download's numbers.
				DonwloadActivity.this.loadakr64 = loadakr64;
				// Example: 250 of 1,000 bytes gives 25,000 / 1,000 = 25.
				long progress = loadakr64.currentBytes * 100 / loadakr64.totalBytes;
				pbakr64.setProgress((int) progress);
				pnakr64.setText(String.valueOf((int)progress)+"%");
				mbakr64.setText(Utils.getProgressDisplayLine(loadakr64.currentBytes, loadakr64.totalBytes));
				pbakr64.setIndeterminate(false);
			}
		}
		/**
		 * End results of the akr64 download.
		 */
		class KoreaApk64DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion disables both buttons and keeps akr64 as it is.
				btnsakr64.setEnabled(false);
				btncakr64.setEnabled(false);
				btnsakr64.setText("start");
				
				
			}
			/**
			 * Error path for akr64. The same reset applies to every failure.
			 */
			@Override
			public void onError(Error error)
			{
				btnsakr64.setText("start");
				btncakr64.setEnabled(false);
				btnsakr64.setEnabled(true);
				pbakr64.setProgress(0);
				// Zeroing the id lets the next click start the download afresh.
				akr64 = 0;
				mbakr64.setText("0mb / 0mb");
				pnakr64.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for akr64.
	 */
	class KoreaApk64CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// The reset of the dialog happens in KoreaApk64CancelListener once the cancel is
			// reported.
			PRDownloader.cancel(akr64);
		}
	}

	/**
	 * Start button for okr64, which controls the .obb download paired with akr64.
	 */
	class KoreaObb64ButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Resumes a paused okr64 download and returns before the new-download code.
			if (Status.PAUSED == PRDownloader.getStatus(okr64)) 
			{
				PRDownloader.resume(okr64);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(okr64)) 
			{
				PRDownloader.pause(okr64);
				return;
			}
			// Spinner until the first callback.
			pbokr64.setIndeterminate(true);
			// Fixed .obb name for okr64. Its id replaces okr64.
			okr64 = PRDownloader.download(urlOKR64, "/storage/emulated/0/", "XONTWOL KOREA 64BIT.obb")
				.build()
				.setOnStartOrResumeListener(new KoreaObb64StartOrResumeListener())
				.setOnPauseListener(new KoreaObb64PauseListener())
				.setOnCancelListener(new KoreaObb64CancelListener())
				.setOnProgressListener(new KoreaObb64ProgressListener())
				.start(new KoreaObb64DownloadListener());
		}
		/**
		 * Called on start and on resume, so the label reads pause after both.
		 */
		class KoreaObb64StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				
				pbokr64.setIndeterminate(false);
				pbokr64.setEnabled(true);
				btncokr64.setEnabled(true);
				btnsokr64.setText("pause");
				
			}
		}
		/**
		 * Paused okr64: resume label, cancel enabled.
		 */
		class KoreaObb64PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncokr64.setEnabled(true);
				btnsokr64.setText("resume");
			
			}
		}
		/**
		 * Cancel callback that returns the okr64 dialog to its start state.
		 */
		class KoreaObb64CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsokr64.setText("start");
				btncokr64.setEnabled(false);
				
				pbokr64.setProgress(0);
				pnokr64.setText("0%");
				mbokr64.setText("0mb");
				// okr64 goes back to 0, and the snapshot loadokr64 is not cleared.
				okr64 = 0;
				pbokr64.setIndeterminate(false);
			}
		}
		/**
		 * Redraws okr64 progress and keeps the snapshot.
		 */
		class KoreaObb64ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadokr64)
			{
				
				// The outer field is the only place the paused numbers survive a closed dialog.
				DonwloadActivity.this.loadokr64 = loadokr64;
				// Example: 64,000,000 of 128,000,000 bytes gives 6,400,000,000 / 128,000,000 = 50.
				long progress = loadokr64.currentBytes * 100 / loadokr64.totalBytes;
				pbokr64.setProgress((int) progress);
				pnokr64.setText(String.valueOf((int)progress)+"%");
				mbokr64.setText(Utils.getProgressDisplayLine(loadokr64.currentBytes, loadokr64.totalBytes));
				pbokr64.setIndeterminate(false);
			}
		}
		/**
		 * End results for okr64.
		 */
		class KoreaObb64DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Both buttons are disabled when the file is complete, and okr64 still holds its
				// id.
				btnsokr64.setEnabled(false);
				btncokr64.setEnabled(false);
				btnsokr64.setText("start");
				
				
			}
			/**
			 * Failure for okr64 resets the widgets whatever the cause.
			 */
			@Override
			public void onError(Error error)
			{
				btnsokr64.setText("start");
				btncokr64.setEnabled(false);
				btnsokr64.setEnabled(true);
				pbokr64.setProgress(0);
				// Clears okr64 so a retry begins a new download.
				okr64 = 0;
				mbokr64.setText("0mb / 0mb");
				pnokr64.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for okr64.
	 */
	class KoreaObb64CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Sends the cancel, and KoreaObb64CancelListener does the reset.
			PRDownloader.cancel(okr64);
		}
	}
	
	//________________________________KOREA 32BIT________________________________//
	class KoreaObb32ButtonClick implements View.OnClickListener
	{
		/**
		 * Start button for okr32, with the same three-way choice.
		 */
		@Override
		public void onClick(View view)
		{
			// A paused okr32 download is resumed.
			if (Status.PAUSED == PRDownloader.getStatus(okr32)) 
			{
				PRDownloader.resume(okr32);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(okr32)) 
			{
				PRDownloader.pause(okr32);
				return;
			}
			// Spinner until the first callback for the new okr32 id.
			pbokr32.setIndeterminate(true);
			// Fixed .obb name for okr32. The returned id replaces okr32.
			okr32 = PRDownloader.download(urlOKR32, "/storage/emulated/0/", "XONTWOL KOREA 32BIT.obb")
				.build()
				.setOnStartOrResumeListener(new KoreaObb32StartOrResumeListener())
				.setOnPauseListener(new KoreaObb32PauseListener())
				.setOnCancelListener(new KoreaObb32CancelListener())
				.setOnProgressListener(new KoreaObb32ProgressListener())
				.start(new KoreaObb32DownloadListener());
		}
		/**
		 * Start or resume of okr32: pause label, cancel enabled.
		 */
		class KoreaObb32StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				
				pbokr32.setIndeterminate(false);
				pbokr32.setEnabled(true);
				btncokr32.setEnabled(true);
				btnsokr32.setText("pause");
				
			}
		}
		/**
		 * Paused okr32 keeps cancel available and offers resume.
		 */
		class KoreaObb32PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncokr32.setEnabled(true);
				btnsokr32.setText("resume");
			
			}
		}
		/**
		 * Cancel callback for okr32.
		 */
		class KoreaObb32CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsokr32.setText("start");
				btncokr32.setEnabled(false);
				
				pbokr32.setProgress(0);
				pnokr32.setText("0%");
				mbokr32.setText("0mb");
				// Clearing the id makes the next click start a new download.
				okr32 = 0;
				pbokr32.setIndeterminate(false);
			}
		}
		/**
		 * Progress for okr32, kept as a snapshot and drawn into the widgets.
		 */
		class KoreaObb32ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadokr32)
			{
				
				// Saves the snapshot that showdownokr32 uses for the paused redraw.
				DonwloadActivity.this.loadokr32 = loadokr32;
				// Example: 11 of 12 bytes gives 1,100 / 12 = 91, the floor of 91.67.
				long progress = loadokr32.currentBytes * 100 / loadokr32.totalBytes;
				pbokr32.setProgress((int) progress);
				pnokr32.setText(String.valueOf((int)progress)+"%");
				mbokr32.setText(Utils.getProgressDisplayLine(loadokr32.currentBytes, loadokr32.totalBytes));
				pbokr32.setIndeterminate(false);
			}
		}
		/**
		 * End results for okr32.
		 */
		class KoreaObb32DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// After completion both buttons stay disabled in this dialog.
				btnsokr32.setEnabled(false);
				btncokr32.setEnabled(false);
				btnsokr32.setText("start");
				
				
			}
			/**
			 * Error reset for okr32. The error detail is unused.
			 */
			@Override
			public void onError(Error error)
			{
				btnsokr32.setText("start");
				btncokr32.setEnabled(false);
				btnsokr32.setEnabled(true);
				pbokr32.setProgress(0);
				// okr32 goes back to 0 so the next click retries from the address.
				okr32 = 0;
				mbokr32.setText("0mb / 0mb");
				pnokr32.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for okr32.
	 */
	class KoreaObb32CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// KoreaObb32CancelListener performs the widget reset after this call.
			PRDownloader.cancel(okr32);
		}
	}
	/**
	 * Start button for akr32. It resumes, pauses or starts based on the status of akr32.
	 */
	class KoreaApk32ButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Resume branch for a paused akr32 download.
			if (Status.PAUSED == PRDownloader.getStatus(akr32)) 
			{
				PRDownloader.resume(akr32);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(akr32)) 
			{
				PRDownloader.pause(akr32);
				return;
			}
			// Spinner until the first callback.
			pbakr32.setIndeterminate(true);
			// Fixed .apk name for akr32. The new id is stored in akr32.
			akr32 = PRDownloader.download(urlAKR32, "/storage/emulated/0/", "XONTWOL KOREA 32BIT.apk")
				.build()
				.setOnStartOrResumeListener(new KoreaApk32StartOrResumeListener())
				.setOnPauseListener(new KoreaApk32PauseListener())
				.setOnCancelListener(new KoreaApk32CancelListener())
				.setOnProgressListener(new KoreaApk32ProgressListener())
				.start(new KoreaApk32DownloadListener());
		}
		/**
		 * Start and resume both set the running state in the dialog.
		 */
		class KoreaApk32StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				pbakr32.setIndeterminate(false);
				pbakr32.setEnabled(true);
				btncakr32.setEnabled(true);
				btnsakr32.setText("pause");
			}
		}
		/**
		 * Paused akr32: resume offered, cancel still enabled.
		 */
		class KoreaApk32PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncakr32.setEnabled(true);
				btnsakr32.setText("resume");
				
			}
		}
		/**
		 * Cancel callback that zeroes the akr32 widgets.
		 */
		class KoreaApk32CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsakr32.setText("start");
				btncakr32.setEnabled(false);
				
				pbakr32.setProgress(0);
				pnakr32.setText("0%");
				mbakr32.setText("0mb");
				// akr32 back to 0, the value it has before any download.
				akr32 = 0;
				pbakr32.setIndeterminate(false);
			}
		}
		/**
		 * Progress for akr32, stored and drawn.
		 */
		class KoreaApk32ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadakr32)
			{
				
				
				// The stored snapshot lets showdownakr32 redraw a paused state.
				DonwloadActivity.this.loadakr32 = loadakr32;
				// Example: 1 of 101 bytes gives 100 / 101 = 0, so the label stays "0%" until at
				// least one percent is done.
				long progress = loadakr32.currentBytes * 100 / loadakr32.totalBytes;
				pbakr32.setProgress((int) progress);
				pnakr32.setText(String.valueOf((int)progress)+"%");
				mbakr32.setText(Utils.getProgressDisplayLine(loadakr32.currentBytes, loadakr32.totalBytes));
				pbakr32.setIndeterminate(false);
			}
		}
		/**
		 * End results for akr32.
		 */
		class KoreaApk32DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion disables both buttons. akr32 is not cleared.
				btnsakr32.setEnabled(false);
				btncakr32.setEnabled(false);
				btnsakr32.setText("start");
				
				
			}
			/**
			 * Error reset for akr32.
			 */
			@Override
			public void onError(Error error)
			{
				btnsakr32.setText("start");
				btncakr32.setEnabled(false);
				btnsakr32.setEnabled(true);
				pbakr32.setProgress(0);
				// Clears the id so a new click starts over.
				akr32 = 0;
				mbakr32.setText("0mb / 0mb");
				pnakr32.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for akr32.
	 */
	class KoreaApk32CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// The reset follows in KoreaApk32CancelListener.
			PRDownloader.cancel(akr32);
		}
	}
	//________________________________VIETNAM________________________________//
	//________________________________VIETNAM________________________________//
	//________________________________VIETNAM________________________________//
	//________________________________VIETNAM________________________________//
	class VietnamApk64ButtonClick implements View.OnClickListener
	{
		/**
		 * Start button for avn64. Resume, pause or a new download, chosen from the status of
		 * avn64.
		 */
		@Override
		public void onClick(View view)
		{
			// A paused avn64 download is resumed, not restarted.
			if (Status.PAUSED == PRDownloader.getStatus(avn64)) 
			{
				PRDownloader.resume(avn64);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(avn64)) 
			{
				PRDownloader.pause(avn64);
				return;
			}
			// Spinner from the click to the first callback.
			pbavn64.setIndeterminate(true);
			// Fixed .apk name for avn64. start() returns the id stored in avn64.
			avn64 = PRDownloader.download(urlAVN64, "/storage/emulated/0/","XONTWOL VIETNAM 64BIT.apk")
				.build()
				.setOnStartOrResumeListener(new VietnamApk64StartOrResumeListener())
				.setOnPauseListener(new VietnamApk64PauseListener())
				.setOnCancelListener(new VietnamApk64CancelListener())
				.setOnProgressListener(new VietnamApk64ProgressListener())
				.start(new VietnamApk64DownloadListener());
		}
		/**
		 * Start and resume of avn64 set the pause label and enable cancel.
		 */
		class VietnamApk64StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				pbavn64.setIndeterminate(false);
				pbavn64.setEnabled(true);
				btncavn64.setEnabled(true);
				btnsavn64.setText("pause");
			}
		}
		/**
		 * Paused avn64 keeps cancel live and offers resume.
		 */
		class VietnamApk64PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncavn64.setEnabled(true);
				btnsavn64.setText("resume");
				
			}
		}
		/**
		 * Cancel callback for avn64.
		 */
		class VietnamApk64CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsavn64.setText("start");
				btncavn64.setEnabled(false);
				
				pbavn64.setProgress(0);
				pnavn64.setText("0%");
				mbavn64.setText("0mb");
				// avn64 back to 0, so the next click starts from the address.
				avn64 = 0;
				pbavn64.setIndeterminate(false);
			}
		}
		/**
		 * Progress for avn64. The latest snapshot replaces the previous one.
		 */
		class VietnamApk64ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadavn64)
			{
				
				
				// Keeps the snapshot for showdownavn64.
				DonwloadActivity.this.loadavn64 = loadavn64;
				// Example: 100 of 101 bytes gives 10,000 / 101 = 99, so the label reaches "100%"
				// only at the last byte.
				long progress = loadavn64.currentBytes * 100 / loadavn64.totalBytes;
				pbavn64.setProgress((int) progress);
				pnavn64.setText(String.valueOf((int)progress)+"%");
				mbavn64.setText(Utils.getProgressDisplayLine(loadavn64.currentBytes, loadavn64.totalBytes));
				pbavn64.setIndeterminate(false);
			}
		}
		/**
		 * End results for avn64.
		 */
		class VietnamApk64DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion disables both buttons and leaves avn64 set.
				btnsavn64.setEnabled(false);
				btncavn64.setEnabled(false);
				btnsavn64.setText("start");
				
				
			}
			/**
			 * Error reset for avn64.
			 */
			@Override
			public void onError(Error error)
			{
				btnsavn64.setText("start");
				btncavn64.setEnabled(false);
				btnsavn64.setEnabled(true);
				pbavn64.setProgress(0);
				// Clears avn64 so a retry starts fresh.
				avn64 = 0;
				mbavn64.setText("0mb / 0mb");
				pnavn64.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for avn64.
	 */
	class VietnamApk64CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// VietnamApk64CancelListener carries out the reset.
			PRDownloader.cancel(avn64);
		}
	}

	/**
	 * Start button for ovn64, the .obb download paired with avn64.
	 */
	class VietnamObb64ButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Resumes a paused ovn64 download.
			if (Status.PAUSED == PRDownloader.getStatus(ovn64)) 
			{
				PRDownloader.resume(ovn64);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(ovn64)) 
			{
				PRDownloader.pause(ovn64);
				return;
			}
			// Spinner until the first callback.
			pbovn64.setIndeterminate(true);
			// Fixed .obb name for ovn64. The id replaces ovn64.
			ovn64 = PRDownloader.download(urlOVN64, "/storage/emulated/0/", "XONTWOL VIETNAM 64BIT.obb")
				.build()
				.setOnStartOrResumeListener(new VietnamObb64StartOrResumeListener())
				.setOnPauseListener(new VietnamObb64PauseListener())
				.setOnCancelListener(new VietnamObb64CancelListener())
				.setOnProgressListener(new VietnamObb64ProgressListener())
				.start(new VietnamObb64DownloadListener());
		}
		/**
		 * Start or resume of ovn64 shows the running state.
		 */
		class VietnamObb64StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				
				pbovn64.setIndeterminate(false);
				pbovn64.setEnabled(true);
				btncovn64.setEnabled(true);
				btnsovn64.setText("pause");
				
			}
		}
		/**
		 * Paused ovn64 offers resume and keeps cancel.
		 */
		class VietnamObb64PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncovn64.setEnabled(true);
				btnsovn64.setText("resume");
			
			}
		}
		/**
		 * Cancel callback for ovn64.
		 */
		class VietnamObb64CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsovn64.setText("start");
				btncovn64.setEnabled(false);
				
				pbovn64.setProgress(0);
				pnovn64.setText("0%");
				mbovn64.setText("0mb");
				// Clears ovn64. loadovn64 keeps its last value.
				ovn64 = 0;
				pbovn64.setIndeterminate(false);
			}
		}
		/**
		 * Progress for ovn64.
		 */
		class VietnamObb64ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadovn64)
			{
				
				// Snapshot for showdownovn64's paused redraw.
				DonwloadActivity.this.loadovn64 = loadovn64;
				// Example: 333 of 1,000 bytes gives 33,300 / 1,000 = 33.
				long progress = loadovn64.currentBytes * 100 / loadovn64.totalBytes;
				pbovn64.setProgress((int) progress);
				pnovn64.setText(String.valueOf((int)progress)+"%");
				mbovn64.setText(Utils.getProgressDisplayLine(loadovn64.currentBytes, loadovn64.totalBytes));
				pbovn64.setIndeterminate(false);
			}
		}
		/**
		 * End results for ovn64.
		 */
		class VietnamObb64DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion disables both buttons, and ovn64 stays set.
				btnsovn64.setEnabled(false);
				btncovn64.setEnabled(false);
				btnsovn64.setText("start");
				
				
			}
			/**
			 * Error reset for ovn64.
			 */
			@Override
			public void onError(Error error)
			{
				btnsovn64.setText("start");
				btncovn64.setEnabled(false);
				btnsovn64.setEnabled(true);
				pbovn64.setProgress(0);
				// ovn64 goes back to 0 for a retry.
				ovn64 = 0;
				mbovn64.setText("0mb / 0mb");
				pnovn64.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for ovn64.
	 */
	class VietnamObb64CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// The reset happens in VietnamObb64CancelListener.
			PRDownloader.cancel(ovn64);
		}
	}

	/**
	 * Start button for ovn32. Status decides between resume, pause and a new download.
	 */
	class VietnamObb32ButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Resume branch for a paused ovn32 download.
			if (Status.PAUSED == PRDownloader.getStatus(ovn32)) 
			{
				PRDownloader.resume(ovn32);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(ovn32)) 
			{
				PRDownloader.pause(ovn32);
				return;
			}
			// Spinner until the first callback.
			pbovn32.setIndeterminate(true);
			// Fixed .obb name for ovn32. The returned id is stored in ovn32.
			ovn32 = PRDownloader.download(urlOVN32, "/storage/emulated/0/", "XONTWOL VIETNAM 32BIT.obb")
				.build()
				.setOnStartOrResumeListener(new VietnamObb32StartOrResumeListener())
				.setOnPauseListener(new VietnamObb32PauseListener())
				.setOnCancelListener(new VietnamObb32CancelListener())
				.setOnProgressListener(new VietnamObb32ProgressListener())
				.start(new VietnamObb32DownloadListener());
		}
		/**
		 * Start and resume of ovn32 show pause and enable cancel.
		 */
		class VietnamObb32StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				
				pbovn32.setIndeterminate(false);
				pbovn32.setEnabled(true);
				btncovn32.setEnabled(true);
				btnsovn32.setText("pause");
				
			}
		}
		/**
		 * Paused ovn32 keeps cancel enabled and offers resume.
		 */
		class VietnamObb32PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncovn32.setEnabled(true);
				btnsovn32.setText("resume");
			
			}
		}
		/**
		 * Cancel callback for ovn32.
		 */
		class VietnamObb32CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsovn32.setText("start");
				btncovn32.setEnabled(false);
				
				pbovn32.setProgress(0);
				pnovn32.setText("0%");
				mbovn32.setText("0mb");
				// Clears ovn32 so the next click starts from scratch.
				ovn32 = 0;
				pbovn32.setIndeterminate(false);
			}
		}
		/**
		 * Progress for ovn32.
		 */
		class VietnamObb32ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadovn32)
			{
				
				// Keeps the snapshot for showdownovn32.
				DonwloadActivity.this.loadovn32 = loadovn32;
				// Example: 4 of 5 bytes gives 400 / 5 = 80.
				long progress = loadovn32.currentBytes * 100 / loadovn32.totalBytes;
				pbovn32.setProgress((int) progress);
				pnovn32.setText(String.valueOf((int)progress)+"%");
				mbovn32.setText(Utils.getProgressDisplayLine(loadovn32.currentBytes, loadovn32.totalBytes));
				pbovn32.setIndeterminate(false);
			}
		}
		/**
		 * End results for ovn32.
		 */
		class VietnamObb32DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion disables both buttons and keeps ovn32.
				btnsovn32.setEnabled(false);
				btncovn32.setEnabled(false);
				btnsovn32.setText("start");
				
				
			}
			/**
			 * Error reset for ovn32.
			 */
			@Override
			public void onError(Error error)
			{
				btnsovn32.setText("start");
				btncovn32.setEnabled(false);
				btnsovn32.setEnabled(true);
				pbovn32.setProgress(0);
				// ovn32 back to 0 for a retry.
				ovn32 = 0;
				mbovn32.setText("0mb / 0mb");
				pnovn32.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for ovn32.
	 */
	class VietnamObb32CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// The reset follows in VietnamObb32CancelListener.
			PRDownloader.cancel(ovn32);
		}
	}
	/**
	 * Start button for avn32, with the same three-way choice as the other slots.
	 */
	class VietnamApk32ButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Resumes a paused avn32 download.
			if (Status.PAUSED == PRDownloader.getStatus(avn32)) 
			{
				PRDownloader.resume(avn32);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(avn32)) 
			{
				PRDownloader.pause(avn32);
				return;
			}
			// Spinner until the first callback.
			pbavn32.setIndeterminate(true);
			// Fixed .apk name for avn32. The id replaces avn32.
			avn32 = PRDownloader.download(urlAVN32, "/storage/emulated/0/","XONTWOL VIETNAM 32BIT.apk")
				.build()
				.setOnStartOrResumeListener(new VietnamApk32StartOrResumeListener())
				.setOnPauseListener(new VietnamApk32PauseListener())
				.setOnCancelListener(new VietnamApk32CancelListener())
				.setOnProgressListener(new VietnamApk32ProgressListener())
				.start(new VietnamApk32DownloadListener());
		}
		/**
		 * Start or resume of avn32 sets the running state.
		 */
		class VietnamApk32StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				pbavn32.setIndeterminate(false);
				pbavn32.setEnabled(true);
				btncavn32.setEnabled(true);
				btnsavn32.setText("pause");
			}
		}
		/**
		 * Paused avn32: resume offered, cancel enabled.
		 */
		class VietnamApk32PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncavn32.setEnabled(true);
				btnsavn32.setText("resume");
				
			}
		}
		/**
		 * Cancel callback for avn32.
		 */
		class VietnamApk32CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsavn32.setText("start");
				btncavn32.setEnabled(false);
				
				pbavn32.setProgress(0);
				pnavn32.setText("0%");
				mbavn32.setText("0mb");
				// Clears avn32 for the next start.
				avn32 = 0;
				pbavn32.setIndeterminate(false);
			}
		}
		/**
		 * Progress for avn32.
		 */
		class VietnamApk32ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadavn32)
			{
				
				
				// The snapshot lets showdownavn32 restore a paused state.
				DonwloadActivity.this.loadavn32 = loadavn32;
				// Example: 6 of 7 bytes gives 600 / 7 = 85, the floor of 85.7.
				long progress = loadavn32.currentBytes * 100 / loadavn32.totalBytes;
				pbavn32.setProgress((int) progress);
				pnavn32.setText(String.valueOf((int)progress)+"%");
				mbavn32.setText(Utils.getProgressDisplayLine(loadavn32.currentBytes, loadavn32.totalBytes));
				pbavn32.setIndeterminate(false);
			}
		}
		/**
		 * End results for avn32.
		 */
		class VietnamApk32DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion leaves both buttons disabled and avn32 set.
				btnsavn32.setEnabled(false);
				btncavn32.setEnabled(false);
				btnsavn32.setText("start");
				
				
			}
			/**
			 * Error reset for avn32.
			 */
			@Override
			public void onError(Error error)
			{
				btnsavn32.setText("start");
				btncavn32.setEnabled(false);
				btnsavn32.setEnabled(true);
				pbavn32.setProgress(0);
				// avn32 back to 0 so a retry starts over.
				avn32 = 0;
				mbavn32.setText("0mb / 0mb");
				pnavn32.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for avn32.
	 */
	class VietnamApk32CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// VietnamApk32CancelListener performs the reset.
			PRDownloader.cancel(avn32);
		}
	}
	//______________________________Taiwan______________________________//
	//______________________________Taiwan______________________________//
	//______________________________Taiwan______________________________//
	//______________________________Taiwan______________________________//
	class TaiwanApk64ButtonClick implements View.OnClickListener
	{
		/**
		 * Start button for atw64. It resumes, pauses or starts by the status of atw64.
		 */
		@Override
		public void onClick(View view)
		{
			// Resumes a paused atw64 download.
			if (Status.PAUSED == PRDownloader.getStatus(atw64)) 
			{
				PRDownloader.resume(atw64);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(atw64)) 
			{
				PRDownloader.pause(atw64);
				return;
			}
			// Spinner until the first callback.
			pbatw64.setIndeterminate(true);
			// Fixed .apk name for atw64. start() returns the id stored in atw64.
			atw64 = PRDownloader.download(urlATW64, "/storage/emulated/0/","XONTWOL TAIWAN 64BIT.apk")
				.build()
				.setOnStartOrResumeListener(new TaiwanApk64StartOrResumeListener())
				.setOnPauseListener(new TaiwanApk64PauseListener())
				.setOnCancelListener(new TaiwanApk64CancelListener())
				.setOnProgressListener(new TaiwanApk64ProgressListener())
				.start(new TaiwanApk64DownloadListener());
		}
		/**
		 * Start and resume of atw64 show the running state.
		 */
		class TaiwanApk64StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				pbatw64.setIndeterminate(false);
				pbatw64.setEnabled(true);
				btncatw64.setEnabled(true);
				btnsatw64.setText("pause");
			}
		}
		/**
		 * Paused atw64 keeps cancel and offers resume.
		 */
		class TaiwanApk64PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncatw64.setEnabled(true);
				btnsatw64.setText("resume");
				
			}
		}
		/**
		 * Cancel callback for atw64.
		 */
		class TaiwanApk64CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsatw64.setText("start");
				btncatw64.setEnabled(false);
				
				pbatw64.setProgress(0);
				pnatw64.setText("0%");
				mbatw64.setText("0mb");
				// Clears atw64 so the next click starts a new download.
				atw64 = 0;
				pbatw64.setIndeterminate(false);
			}
		}
		/**
		 * Progress for atw64.
		 */
		class TaiwanApk64ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadatw64)
			{
				
				
				// Snapshot kept for showdownatw64.
				DonwloadActivity.this.loadatw64 = loadatw64;
				// Example: 49 of 50 bytes gives 4,900 / 50 = 98.
				long progress = loadatw64.currentBytes * 100 / loadatw64.totalBytes;
				pbatw64.setProgress((int) progress);
				pnatw64.setText(String.valueOf((int)progress)+"%");
				mbatw64.setText(Utils.getProgressDisplayLine(loadatw64.currentBytes, loadatw64.totalBytes));
				pbatw64.setIndeterminate(false);
			}
		}
		/**
		 * End results for atw64.
		 */
		class TaiwanApk64DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion disables both buttons and keeps atw64.
				btnsatw64.setEnabled(false);
				btncatw64.setEnabled(false);
				btnsatw64.setText("start");
				
				
			}
			/**
			 * Error reset for atw64.
			 */
			@Override
			public void onError(Error error)
			{
				btnsatw64.setText("start");
				btncatw64.setEnabled(false);
				btnsatw64.setEnabled(true);
				pbatw64.setProgress(0);
				// atw64 back to 0 for a retry.
				atw64 = 0;
				mbatw64.setText("0mb / 0mb");
				pnatw64.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for atw64.
	 */
	class TaiwanApk64CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// The reset happens in TaiwanApk64CancelListener.
			PRDownloader.cancel(atw64);
		}
	}

	/**
	 * Start button for otw64, the .obb download paired with atw64.
	 */
	class TaiwanObb64ButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Resumes a paused otw64 download.
			if (Status.PAUSED == PRDownloader.getStatus(otw64)) 
			{
				PRDownloader.resume(otw64);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(otw64)) 
			{
				PRDownloader.pause(otw64);
				return;
			}
			// Spinner until the first callback.
			pbotw64.setIndeterminate(true);
			// Fixed .obb name for otw64. The id replaces otw64.
			otw64 = PRDownloader.download(urlOTW64, "/storage/emulated/0/", "XONTWOL TAIWAN 64BIT.obb")
				.build()
				.setOnStartOrResumeListener(new TaiwanObb64StartOrResumeListener())
				.setOnPauseListener(new TaiwanObb64PauseListener())
				.setOnCancelListener(new TaiwanObb64CancelListener())
				.setOnProgressListener(new TaiwanObb64ProgressListener())
				.start(new TaiwanObb64DownloadListener());
		}
		/**
		 * Start or resume of otw64 sets the running state.
		 */
		class TaiwanObb64StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				
				pbotw64.setIndeterminate(false);
				pbotw64.setEnabled(true);
				btncotw64.setEnabled(true);
				btnsotw64.setText("pause");
				
			}
		}
		/**
		 * Paused otw64 offers resume and keeps cancel.
		 */
		class TaiwanObb64PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncotw64.setEnabled(true);
				btnsotw64.setText("resume");
			
			}
		}
		/**
		 * Cancel callback for otw64.
		 */
		class TaiwanObb64CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsotw64.setText("start");
				btncotw64.setEnabled(false);
				
				pbotw64.setProgress(0);
				pnotw64.setText("0%");
				mbotw64.setText("0mb");
				// Clears otw64 so the slot starts over.
				otw64 = 0;
				pbotw64.setIndeterminate(false);
			}
		}
		/**
		 * Progress for otw64.
		 */
		class TaiwanObb64ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadotw64)
			{
				
				// Snapshot for showdownotw64.
				DonwloadActivity.this.loadotw64 = loadotw64;
				// Example: 1,000,000,000 of 3,000,000,000 bytes gives 100,000,000,000 /
				// 3,000,000,000 = 33.
				long progress = loadotw64.currentBytes * 100 / loadotw64.totalBytes;
				pbotw64.setProgress((int) progress);
				pnotw64.setText(String.valueOf((int)progress)+"%");
				mbotw64.setText(Utils.getProgressDisplayLine(loadotw64.currentBytes, loadotw64.totalBytes));
				pbotw64.setIndeterminate(false);
			}
		}
		/**
		 * End results for otw64.
		 */
		class TaiwanObb64DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion disables both buttons, and otw64 keeps its id.
				btnsotw64.setEnabled(false);
				btncotw64.setEnabled(false);
				btnsotw64.setText("start");
				
				
			}
			/**
			 * Error reset for otw64.
			 */
			@Override
			public void onError(Error error)
			{
				btnsotw64.setText("start");
				btncotw64.setEnabled(false);
				btnsotw64.setEnabled(true);
				pbotw64.setProgress(0);
				// otw64 back to 0 for a retry.
				otw64 = 0;
				mbotw64.setText("0mb / 0mb");
				pnotw64.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for otw64.
	 */
	class TaiwanObb64CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// The reset follows in TaiwanObb64CancelListener.
			PRDownloader.cancel(otw64);
		}
	}

	/**
	 * Start button for otw32, with the same three-way logic.
	 */
	class TaiwanObb32ButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Resumes a paused otw32 download.
			if (Status.PAUSED == PRDownloader.getStatus(otw32)) 
			{
				PRDownloader.resume(otw32);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(otw32)) 
			{
				PRDownloader.pause(otw32);
				return;
			}
			// Spinner until the first callback.
			pbotw32.setIndeterminate(true);
			// Fixed .obb name for otw32. The id is stored in otw32.
			otw32 = PRDownloader.download(urlOTW32, "/storage/emulated/0/", "XONTWOL TAIWAN 32BIT.obb")
				.build()
				.setOnStartOrResumeListener(new TaiwanObb32StartOrResumeListener())
				.setOnPauseListener(new TaiwanObb32PauseListener())
				.setOnCancelListener(new TaiwanObb32CancelListener())
				.setOnProgressListener(new TaiwanObb32ProgressListener())
				.start(new TaiwanObb32DownloadListener());
		}
		/**
		 * Start and resume of otw32 show pause and enable cancel.
		 */
		class TaiwanObb32StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				
				pbotw32.setIndeterminate(false);
				pbotw32.setEnabled(true);
				btncotw32.setEnabled(true);
				btnsotw32.setText("pause");
				
			}
		}
		/**
		 * Paused otw32 offers resume with cancel still enabled.
		 */
		class TaiwanObb32PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncotw32.setEnabled(true);
				btnsotw32.setText("resume");
			
			}
		}
		/**
		 * Cancel callback for otw32.
		 */
		class TaiwanObb32CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsotw32.setText("start");
				btncotw32.setEnabled(false);
				
				pbotw32.setProgress(0);
				pnotw32.setText("0%");
				mbotw32.setText("0mb");
				// Clears otw32 for the next start.
				otw32 = 0;
				pbotw32.setIndeterminate(false);
			}
		}
		/**
		 * Progress for otw32.
		 */
		class TaiwanObb32ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadotw32)
			{
				
				// Keeps the snapshot for showdownotw32.
				DonwloadActivity.this.loadotw32 = loadotw32;
				// Example: 13 of 16 bytes gives 1,300 / 16 = 81, the floor of 81.25.
				long progress = loadotw32.currentBytes * 100 / loadotw32.totalBytes;
				pbotw32.setProgress((int) progress);
				pnotw32.setText(String.valueOf((int)progress)+"%");
				mbotw32.setText(Utils.getProgressDisplayLine(loadotw32.currentBytes, loadotw32.totalBytes));
				pbotw32.setIndeterminate(false);
			}
		}
		/**
		 * End results for otw32.
		 */
		class TaiwanObb32DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion disables both buttons and leaves otw32 set.
				btnsotw32.setEnabled(false);
				btncotw32.setEnabled(false);
				btnsotw32.setText("start");
				
				
			}
			/**
			 * Error reset for otw32.
			 */
			@Override
			public void onError(Error error)
			{
				btnsotw32.setText("start");
				btncotw32.setEnabled(false);
				btnsotw32.setEnabled(true);
				pbotw32.setProgress(0);
				// otw32 back to 0 so a retry starts from the address.
				otw32 = 0;
				mbotw32.setText("0mb / 0mb");
				pnotw32.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for otw32.
	 */
	class TaiwanObb32CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// TaiwanObb32CancelListener carries out the reset.
			PRDownloader.cancel(otw32);
		}
	}
	/**
	 * Start button for atw32, the last slot. Status decides between resume, pause and a new
	 * download.
	 */
	class TaiwanApk32ButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Resumes a paused atw32 download.
			if (Status.PAUSED == PRDownloader.getStatus(atw32)) 
			{
				PRDownloader.resume(atw32);
				return;
			} 
			else if (Status.RUNNING == PRDownloader.getStatus(atw32)) 
			{
				PRDownloader.pause(atw32);
				return;
			}
			// Spinner until the first callback.
			pbatw32.setIndeterminate(true);
			// Fixed .apk name for atw32. start() returns the id stored in atw32.
			atw32 = PRDownloader.download(urlATW32, "/storage/emulated/0/","XONTWOL TAIWAN 32BIT.apk")
				.build()
				.setOnStartOrResumeListener(new TaiwanApk32StartOrResumeListener())
				.setOnPauseListener(new TaiwanApk32PauseListener())
				.setOnCancelListener(new TaiwanApk32CancelListener())
				.setOnProgressListener(new TaiwanApk32ProgressListener())
				.start(new TaiwanApk32DownloadListener());
		}
		/**
		 * Start and resume of atw32 show the running state.
		 */
		class TaiwanApk32StartOrResumeListener implements OnStartOrResumeListener
		{
			@Override
			public void onStartOrResume()
			{
				pbatw32.setIndeterminate(false);
				pbatw32.setEnabled(true);
				btncatw32.setEnabled(true);
				btnsatw32.setText("pause");
			}
		}
		/**
		 * Paused atw32 keeps cancel enabled and offers resume.
		 */
		class TaiwanApk32PauseListener implements OnPauseListener
		{
			@Override
			public void onPause()
			{
				btncatw32.setEnabled(true);
				btnsatw32.setText("resume");
				
			}
		}
		/**
		 * Cancel callback for atw32.
		 */
		class TaiwanApk32CancelListener implements OnCancelListener
		{
			@Override
			public void onCancel()
			{
				btnsatw32.setText("start");
				btncatw32.setEnabled(false);
				
				pbatw32.setProgress(0);
				pnatw32.setText("0%");
				mbatw32.setText("0mb");
				// Clears atw32 so the next click starts afresh.
				atw32 = 0;
				pbatw32.setIndeterminate(false);
			}
		}
		/**
		 * Progress for atw32.
		 */
		class TaiwanApk32ProgressListener implements OnProgressListener
		{
			@Override
			public void onProgress(Progress loadatw32)
			{
				
				
				// Snapshot for showdownatw32's paused redraw.
				DonwloadActivity.this.loadatw32 = loadatw32;
				// Example: 399 of 400 bytes gives 39,900 / 400 = 99, so the full 100 appears only
				// at the last byte.
				long progress = loadatw32.currentBytes * 100 / loadatw32.totalBytes;
				pbatw32.setProgress((int) progress);
				pnatw32.setText(String.valueOf((int)progress)+"%");
				mbatw32.setText(Utils.getProgressDisplayLine(loadatw32.currentBytes, loadatw32.totalBytes));
				pbatw32.setIndeterminate(false);
			}
		}
		/**
		 * End results for atw32.
		 */
		class TaiwanApk32DownloadListener implements OnDownloadListener
		{
			@Override
			public void onDownloadComplete()
			{
				// Completion disables both buttons and keeps atw32.
				btnsatw32.setEnabled(false);
				btncatw32.setEnabled(false);
				btnsatw32.setText("start");
				
				
			}
			/**
			 * Error reset for atw32.
			 */
			@Override
			public void onError(Error error)
			{
				btnsatw32.setText("start");
				btncatw32.setEnabled(false);
				btnsatw32.setEnabled(true);
				pbatw32.setProgress(0);
				// atw32 back to 0 for a retry.
				atw32 = 0;
				mbatw32.setText("0mb / 0mb");
				pnatw32.setText("0%");
			}
		}
	}
	/**
	 * Cancel button for atw32.
	 */
	class TaiwanApk32CancelButtonClick implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// The widget reset follows in TaiwanApk32CancelListener.
			PRDownloader.cancel(atw32);
		}
	}
}
