/*
 * Robolectric tests of logging in and of the favourites tab of the index screen. The login helper
 * fills the account and password fields of a fresh login screen and presses its button. The tests
 * tell a refused login from an accepted one by the toast text, by UserUtil.isLogin and by whether
 * the login screen is finishing. A login made early in a test still holds when the index screen is
 * opened later. The favourites view is reached through the fragment tagged tab4 after switching to
 * TAB_COLLECT.
 */
package com.brarador.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app701923.R;
import com.brarador.shoppingguide.AppTestBase;
import com.brarador.shoppingguide.page.index.aindex.IndexActivity;
import com.brarador.shoppingguide.page.personal.login.UserLoginActivity;
import com.brarador.shoppingguide.util.common.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectTest extends AppTestBase {

    /**
     * Returns the login screen after the click so callers can wait on isFinishing, which is how an
     * accepted login shows itself; a refused one leaves the screen open and shows a toast instead.
     */
    private static UserLoginActivity login(String account, String password) {
        UserLoginActivity activity = Robolectric.setupActivity(UserLoginActivity.class);
        ((EditText) activity.findViewById(R.id.edt_login_account)).setText(account);
        ((EditText) activity.findViewById(R.id.edt_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginRefusesEmptyAndWrongFieldsAndKeepsTheUser() throws Exception {
        // An empty password is refused within the click itself: the toast is asserted right away,
        // with no wait.
        login("demo", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        // A wrong password is refused only after an asynchronous reply, hence the wait on the
        // toast text rather than a direct assertion.
        login("demo", "wrong");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused attempt may leave the user logged in.
        assertFalse(UserUtil.isLogin(org.robolectric.RuntimeEnvironment.getApplication()));
        UserLoginActivity ok = login("demo", "123456");
        // The login screen finishing marks success, so isLogin is only checked after it.
        waitFor(ok::isFinishing);
        assertTrue(UserUtil.isLogin(ok));
    }

    @Test
    public void loggedOutOpensLoginOnceAndShowsTheListBackFromIt() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        // Opening the collect tab while logged out both shows the not-logged-in panel and starts
        // the login screen.
        activity.switchTab(IndexActivity.TAB_COLLECT);
        View notLogin = activity.findViewById(R.id.linear_not_login);
        assertEquals(View.VISIBLE, notLogin.getVisibility());
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Leaving and re-entering the tab must not start login a second time;
        // getNextStartedActivity gives null when nothing new was started.
        activity.switchTab(IndexActivity.TAB_HOME);
        activity.switchTab(IndexActivity.TAB_COLLECT);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The panel's own button still opens login on demand.
        activity.findViewById(R.id.btn_to_login).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        UserLoginActivity ok = login("demo", "123456");
        waitFor(ok::isFinishing);
        // Pausing and resuming the index screen simulates coming back from the login screen, after
        // which the tab is expected to load the favourites.
        controller.pause().resume();
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("tab4")
                .getView().findViewById(R.id.swipe_target);
        // The list fills asynchronously, so the panel and the started-activity queue are checked
        // only once items have appeared.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, notLogin.getVisibility());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void favouritesMarkInvalidAndDeleteTheCheckedOnes() throws Exception {
        UserLoginActivity ok = login("demo", "123456");
        waitFor(ok::isFinishing);
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        index.switchTab(IndexActivity.TAB_COLLECT);
        View activity = index.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // The demo account holds four favourites, and two of them carry the invalid mark.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_not_login).getVisibility());
        // Measuring and laying the list out at 1080 by 4000 gives every one of the four rows a
        // view holder; without it findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        int invalid = 0;
        for (int i = 0; i < 4; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            invalid += item.findViewById(R.id.tv_goods_invalid).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(2, invalid);

        // Manage mode shows the bottom bar with the select-invalid box and the selection counts.
        activity.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_all_base).getVisibility());
        CheckBox invalidBox = (CheckBox) activity.findViewById(R.id.checkbox_collect_invalid);
        // Each click on the row toggles the box: the first checks it, the second unchecks it and
        // brings the selected count to 0, and the third checks it again, selecting the two invalid
        // items.
        activity.findViewById(R.id.linear_invalid_cbx).performClick();
        assertTrue(invalidBox.isChecked());
        activity.findViewById(R.id.linear_invalid_cbx).performClick();
        assertFalse(invalidBox.isChecked());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_collect_all_num)).getText().toString());
        activity.findViewById(R.id.linear_invalid_cbx).performClick();
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_collect_all_num)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_collect_invalid_num)).getText().toString());
        // Deleting the checked items leaves the two valid ones, none of them marked invalid, and
        // closes manage mode.
        activity.findViewById(R.id.linear_collect_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_all_base).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_goods_invalid).getVisibility());
        }
    }
}
