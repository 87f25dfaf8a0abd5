/*
 * Hosts three fragments in one container and switches between them by hiding all of them and
 * showing one, rather than replacing them. The three tags name the screens both when they are
 * added and when they are looked up. Each bottom button calls showScreen with its own tag.
 */
package io.tortavia.plugin.fragmentActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import io.tortavia.plugin.R;

/**
 * Holds the download, tool and user screens, each created once and kept, so a running download
 * and the user countdown go on while another screen shows. Opens on the download screen.
 */
public class HomeActivity extends FragmentActivity {
    /** The licence's expiry, "yyyy-MM-dd HH:mm:ss", set by LoginActivity. */
    public static String TimeExpired;

    static final String DOWNLOAD = "download";
    static final String TOOL = "tool";
    static final String USER = "user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // On recreation the fragment manager restores the three fragments with their hidden or
        // shown state, so adding them again would create duplicates. commitNow makes them findable
        // by tag before showScreen runs.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new DonwloadActivity(), DOWNLOAD)
                    .add(R.id.container, new ToolActivity(), TOOL)
                    .add(R.id.container, new UserActivity(), USER)
                    .commitNow();
            showScreen(DOWNLOAD);
        }
        findViewById(R.id.download).setOnClickListener(new ScreenClickListener(DOWNLOAD));
        findViewById(R.id.tool).setOnClickListener(new ScreenClickListener(TOOL));
        findViewById(R.id.user).setOnClickListener(new ScreenClickListener(USER));
    }

    void showScreen(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every fragment is hidden, the target included, and the target is then shown in the same
        // transaction, so only it ends up visible.
        for (Fragment fragment : fm.getFragments()) {
            transaction.hide(fragment);
        }
        // commit is asynchronous and the change applies on a later main-loop pass, which is why
        // the tests idle the looper after each click.
        transaction.show(fm.findFragmentByTag(tag)).commit();
    }

    class ScreenClickListener implements View.OnClickListener {
        private final String tag;

        ScreenClickListener(String tag) {
            this.tag = tag;
        }

        @Override
        public void onClick(View v) {
            showScreen(tag);
        }
    }
}
