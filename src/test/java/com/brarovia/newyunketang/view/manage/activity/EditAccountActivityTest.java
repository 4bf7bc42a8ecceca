/*
 * Drives the account-editing screen after a login. Nickname, sex and age are each changed through
 * a dialog found by its fragment tag, and the stored current user is then checked for the new
 * values. The avatar path follows the album-pick, crop and upload chain by answering each activity
 * started for result, in the order the screen starts them. The phone row is checked to open the
 * bind-phone screen. The dialog helper polls for a tagged fragment because the dialogs are not
 * attached at the moment of the click.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import app.common.UserManager;

@RunWith(ScreensRunner.class)
public class EditAccountActivityTest {
    @Test
    public void userEditsNameSexAgeAvatarAndOpensPhone() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        EditAccountActivity edit = Robolectric.buildActivity(EditAccountActivity.class).setup().get();
        edit.findViewById(R.id.edit_user_nick_name).performClick();
        DialogFragment dialog = dialog(edit, "nickNameInputDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.nick_name)).setText("小明同学");
        dialog.getDialog().findViewById(R.id.send).performClick();
        // The label changes only after the save completes, so the test polls rather than asserting
        // at once.
        Screens.waitFor(() -> "小明同学".equals(edit.userNickNameTV.getText().toString()));
        edit.findViewById(R.id.edit_user_sex).performClick();
        RecyclerView sexes = (RecyclerView) dialog(edit, "edit_sex_dialog").getDialog().findViewById(R.id.recycler);
        // Child 1 of the sex list is expected to show "女", which is stored as sex code 2 in the
        // check below.
        sexes.getChildAt(1).performClick();
        Screens.waitFor(() -> "女".equals(edit.userSexTV.getText().toString()));
        edit.findViewById(R.id.edit_user_age).performClick();
        // Confirming the age picker without moving it is expected to give 18.
        dialog(edit, "agePikerDialog").getDialog().findViewById(R.id.ok).performClick();
        Screens.waitFor(() -> "18".equals(edit.userAgeTV.getText().toString()));
        assertEquals("小明同学", UserManager.getInstance().getCurrentUser().getUname());
        assertEquals(2, UserManager.getInstance().getCurrentUser().getSex().intValue());
        assertEquals(18, UserManager.getInstance().getCurrentUser().getAge().intValue());

        // avatar: album, then crop into the file the screen names, then upload
        edit.findViewById(R.id.edit_head).performClick();
        ((RecyclerView) dialog(edit, "edit_head_dialog").getDialog().findViewById(R.id.recycler)).getChildAt(0).performClick();
        ShadowActivity screen = shadowOf(edit);
        // The album pick is the first started intent; the crop request only appears after the pick
        // result is delivered.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop activity never runs here, so the test writes three bytes into the file named by
        // the screen's own tempImageUri to act as the cropped output.
        Files.write(new File(edit.tempImageUri.getPath()).toPath(), new byte[]{1, 2, 3});
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Upload success is seen through the new userface URL on the current user; afterwards the
        // screen is expected to have set result code 999.
        Screens.waitFor(() -> UserManager.getInstance().getCurrentUser().getUserface().endsWith("face1001_0.png"));
        assertEquals(999, screen.getResultCode());

        edit.findViewById(R.id.edit_phone).performClick();
        assertEquals(BindPhoneActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Polls until a fragment with the given tag is attached, then returns it cast to
     * DialogFragment so callers can reach its dialog views.
     */
    static DialogFragment dialog(EditAccountActivity edit, String tag) throws Exception {
        Screens.waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
