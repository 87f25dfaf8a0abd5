/*
 * Builds a user page from fragment_user: it shows LoginActivity.USERKEY, a live countdown to
 * HomeActivity.TimeExpired, the Android release and the device name, and makes two cards open URLs
 * from LoginActivity.urls. The countdown is a runnable that reposts itself on the fragment's
 * Handler every second. onDestroyView clears that Handler so no tick runs after the view is gone.
 * The handler field is assigned only in CalenderAndUser, so onCreateView must have run before
 * onDestroyView.
 */
package io.tortavia.plugin.fragmentActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.tortavia.plugin.LoginActivity;
import io.tortavia.plugin.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserActivity extends Fragment {
    View fragguser;
    /** Runs this view's countdown; onDestroyView empties it and onCreateView starts a new one. */
    Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragguser = inflater.inflate(R.layout.fragment_user, container, false);
        CalenderAndUser();
        DeviceInformation();
        SosialMedia();
        return fragguser;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending runnable and message on this handler, which ends the
        // self-reposting countdown; without it, ticks would keep looking up views in a destroyed
        // layout.
        handler.removeCallbacksAndMessages(null);
    }

    /*
    Calender and user: disini terdapat akun user dan hitung mundur masa aktifnya.
    */
    private void CalenderAndUser() {
        // Kalender
        handler = new Handler();
        // A zero delay runs the first tick as soon as the current work finishes, so the countdown
        // appears at once instead of after one second.
        handler.postDelayed(new CountdownRunnable(handler), 0);

        // User
        TextView userKey = fragguser.findViewById(R.id.userkey);
        userKey.setText(LoginActivity.USERKEY);
    }

    // hitung mundur ke HomeActivity.TimeExpired, diperbarui setiap detik
    class CountdownRunnable implements Runnable {
        private final Handler handler;

        CountdownRunnable(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            try {
                // The next tick is queued before parsing, so a parse failure caught below does not
                // stop the loop; only clearing the handler stops it.
                handler.postDelayed(this, 1000);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dateE = df.parse(HomeActivity.TimeExpired); // target date
                long dateCurrent = System.currentTimeMillis();
                long diff = dateE.getTime() - dateCurrent;
                // Each unit is the integer quotient of diff, taken modulo the next larger unit.
                // For example, diff 90,061,000 ms gives Days 1, Hours 1, Minutes 1, Seconds 1,
                // shown as "01/01/01/01".
                long Days = diff / (24 * 60 * 60 * 1000) ;
                long Hours = diff / (60 * 60 * 1000) % 24;
                long Minutes = diff / (60 * 1000) % 60;
                long Seconds = diff / 1000 % 60;
                // Once the target time has passed, diff is negative and the text keeps the last
                // value shown.
                if(diff >= 0){
                    TextView dateCondition = fragguser.findViewById(R.id.datetime);
                    boolean D = (Days > 0);
                    boolean H = (Hours > 0);
                    boolean M = (Minutes > 0);
                    boolean S = (Seconds > 0);
                    // If all four units are zero, because less than one second is left, the text
                    // is not updated and keeps its previous value, such as "00/00/00/01".
                    if(D | H | M | S) {
                        // format dd/HH/mm/ss
                        dateCondition.setText(
                                // days
                                String.format("%02d", Days) + "/"
                                        // hours
                                        + String.format("%02d", Hours) + "/"
                                        // minutes
                                        + String.format("%02d", Minutes) + "/"
                                        // seconds
                                        + String.format("%02d", Seconds));
                    }
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }

    private void DeviceInformation() {
        TextView androidVersion = fragguser.findViewById(R.id.androidversion);
        TextView deviceName = fragguser.findViewById(R.id.devicename);
        androidVersion.setText(Build.VERSION.RELEASE);
        // kita gunakan device namenya
        deviceName.setText(Settings.Global.getString(getActivity().getContentResolver(), Settings.Global.DEVICE_NAME));
    }

    private void SosialMedia() {
        CardView owtele = fragguser.findViewById(R.id.ownertele);
        CardView chtele = fragguser.findViewById(R.id.chaneltele);

        owtele.setOnClickListener(new OwnerTeleClickListener());
        chtele.setOnClickListener(new ChannelTeleClickListener());
    }

    class OwnerTeleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final Intent browsingintentown = new Intent(Intent.ACTION_VIEW);
            // ACTION_VIEW with the parsed URI lets the system choose an app to open it. The
            // ownertele card uses urls[0] and the chaneltele card uses urls[1].
            browsingintentown.setData(Uri.parse(LoginActivity.urls[0]));
            startActivity(browsingintentown);
        }
    }

    class ChannelTeleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final Intent browsingintentchan = new Intent(Intent.ACTION_VIEW);
            browsingintentchan.setData(Uri.parse(LoginActivity.urls[1]));
            startActivity(browsingintentchan);
        }
    }
}
