package com.brarovia.newyunketang.view.user.login.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.h.d.e_2;
import d.r.f_2;
import d.r.i_2;
import d.r.j_2;
import d.v.v;

import app.base.BaseActivity;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Screen shown after school auth. Its skip button can be shown or hidden by broadcast, and it
 * handles up navigation itself.
 */
public class LaunchMainActivity extends BaseActivity {

    /**
     * Acts only on the skip action, and only when the extra is present; without the extra the
     * visibility stays as it is. A false value uses GONE, so the hidden button takes no space.
     */
    public BroadcastReceiver skipReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.brarovia.newyunketang.ACTION_SKIP_ID".equals(intent.getAction())) {
                if (intent.hasExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID")) {
                    skipTV.setVisibility(intent.getBooleanExtra("com.brarovia.newyunketang.EXTRA_SKIP_ID", false) ? View.VISIBLE : View.GONE);
                }
            }
        }
    };

    public TextView skipTV;
    public TextView appRightTV;
    public SchoolAuthInfo schoolAuthInfo;

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_launch_main;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initViews() {
        v.c(this);

        appRightTV.setVisibility(View.GONE);
        // This is null when the launching intent carries no school extra.
        schoolAuthInfo = getIntent().getParcelableExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.brarovia.newyunketang.ACTION_SKIP_ID");
        // The registration made here is undone in onDestroy, so the two calls must stay paired.
        d.o.a.a.a(this).a(skipReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // The receiver is removed before super.onDestroy so no broadcast reaches a destroyed
        // activity.
        d.o.a.a.a(this).a(skipReceiver);
        super.onDestroy();
    }

    /**
     * When controller.c() is 1, up navigation restarts the task with a deep link into the nearest
     * enclosing destination. Otherwise the call is left to controller.d().
     */
    @Override
    public boolean onSupportNavigateUp() {

        final int _id = R.id.launchLoginFragment;

        f_2 controller = c.a.a.a.a.a(this, _id);

        if (controller.c() == 1) {
            // Walk up while the parent graph starts at the current destination
            i_2 node = controller.b();
            int id1;
            j_2 parent;
            // Moves one parent up on each pass and stops at the first parent whose i differs from
            // the child's c. Running out of parents returns false.
            do {
                id1 = node.c;
                parent = node.b_3;
                node = parent;
                if (node == null) {
                    return false;
                }
            } while (parent.i == id1);

            Context context = controller.a_4;
            Intent intent;
            // An Activity context relaunches its own class. Any other context uses the package
            // launch intent, or an empty Intent when there is none.
            if (context instanceof Activity) {
                intent = new Intent(context, context.getClass());
            } else {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent == null) {
                    // If we don't have a representative Activity, create a mostly empty Intent
                    // to modify below
                    intent = new Intent();
                }
            }
            // CLEAR_TASK wipes the current task, so back cannot return to screens from before the
            // deep link.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            j_2 graph = controller.d_4;
            if (graph == null)
                throw new IllegalStateException("You must call setGraph() before calling getGraph()");

            int destination = node.c;

            i_2 foundNode = null;
            // Breadth-first search from the root graph; nested j_2 graphs add their children to
            // the queue. If nothing matches, an IllegalArgumentException names the destination.
            ArrayDeque<i_2> possibleNodes = new ArrayDeque<>();
            possibleNodes.add(graph);
            // Search all possible paths until we either run out of nodes
            // or have found our target.
            while (!possibleNodes.isEmpty() && foundNode == null) {
                i_2 checkNode = possibleNodes.poll();
                if (checkNode.c == destination) {
                    foundNode = checkNode;
                } else if (checkNode instanceof j_2) {
                    Iterator<i_2> iterator =
                            new j_2.a((j_2) checkNode);
                    while (iterator.hasNext()) {
                        possibleNodes.add(iterator.next());
                    }
                }
            }
            if (foundNode == null) {
                final String dest = i_2.a(context,
                        destination);
                throw new IllegalArgumentException("navigation destination " + dest
                        + " is unknown to this NavController");
            }
            intent.putExtra("android-support-nav:controller:deepLinkIds", foundNode.a());
            if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                throw new IllegalStateException("You must call setDestination() before constructing the deep link");
            }

            // Start the deep link into the parent destination as a new task
            e_2 stackBuilder = new e_2(context);
            stackBuilder.a(new Intent(intent));
            // Every intent in the built stack carries the original deep-link intent as an extra.
            for (int i = 0; i < stackBuilder.a_4.size(); i++) {
                stackBuilder.a_4.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
            }
            stackBuilder.a();
            // The current activity is finished only when the controller holds one.
            Activity activity = controller.b;
            if (activity != null) {
                activity.finish();
            }
            return true;
        }
        return controller.d();
    }

    public SchoolAuthInfo getSchoolAuthInfo() {
        return schoolAuthInfo;
    }

    /**
     * Only the skip button is handled. It finishes this screen so back does not lead to it again.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.skip:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the field always matches the current getIntent().
        schoolAuthInfo = getIntent().getParcelableExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID");
    }
}
