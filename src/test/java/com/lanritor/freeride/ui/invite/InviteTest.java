/*
 * Tests the invite screens against the stub server: the invite QR code and sharing, and the list
 * of passengers who registered with the logged-in user's code. Each test logs in a new passenger
 * and keeps its u_id. Other phones are then registered with that u_id as the inviter, which is
 * what fills My Invites.
 */
package com.lanritor.freeride.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.TestEnv;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The invite QR code and sharing, and the people I invited. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * Shared by both phone prefixes and raised at every use, so no phone repeats: 1391401 + 1000
     * gives 13914011000.
     */
    private static int next = 1000;
    private String uid;

    @Before
    public void setUp() {
        TestEnv.server();
        // uid is later sent as u_id in PassengerRegist, which makes this user the inviter of each
        // phone registered that way.
        uid = TestEnv.loginNewUser("1391401" + next++);
    }

    @Test
    public void inviteShowsMyQrCodeAndSharingReportsCancelled() {
        InviteGiftActivity a = Robolectric.buildActivity(InviteGiftActivity.class).setup().get();
        ImageView code = a.findViewById(R.id.iv_ecode);
        // The QR image arrives after a reply from the server, so the test waits until the
        // ImageView has a drawable.
        TestEnv.await(() -> code.getDrawable() != null);
        a.findViewById(R.id.btn_my_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myInvitesListsWhoRegisteredWithMyCode() throws Exception {
        String phone = "1391402" + next++;
        TestEnv.call("/Home/login/ZhcYzm", "phone", phone);
        String sms = new JSONObject(TestEnv.call("/stub/lastCode", "phone", phone)).getString("data");
        // Reads the code back from /stub/lastCode and registers the phone with u_id = uid, linking
        // it to the logged-in user.
        TestEnv.call("/Home/login/PassengerRegist", "phone", phone, "pwd", "123456", "pwd2", "123456", "code", sms, "u_id", uid);
        InviteGiftActivity gift = Robolectric.buildActivity(InviteGiftActivity.class).setup().get();
        gift.findViewById(R.id.btn_my_invite).performClick();
        Intent intent = shadowOf(gift).getNextStartedActivity();
        MyInviteActivity a = Robolectric.buildActivity(MyInviteActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.lv_invite);
        TestEnv.await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // The row shows the phone masked as its first three digits, four asterisks and its last
        // four digits, for example 13914021001 shows as 139****1001.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void myInvitesLoadPageByPage() throws Exception {
        // Registers 21 invitees, more than the 20 that secondPageAfterAFailedPullUp needs, so the
        // list shows 10 rows on its first page and 20 after the second page.
        for (int i = 0; i < 21; i++) {
            String phone = "1391402" + next++;
            TestEnv.call("/Home/login/ZhcYzm", "phone", phone);
            String sms = new JSONObject(TestEnv.call("/stub/lastCode", "phone", phone)).getString("data");
            TestEnv.call("/Home/login/PassengerRegist", "phone", phone, "pwd", "123456", "pwd2", "123456", "code", sms, "u_id", uid);
        }
        MyInviteActivity a = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        // "myinvited" names the Constance field that holds the list's address; it points at a dead
        // port during the failed pull-up and is restored afterwards.
        TestEnv.secondPageAfterAFailedPullUp(a.findViewById(R.id.mRefreshView), a.findViewById(R.id.lv_invite), "myinvited");
    }
}
