package com.example.jmai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.jmai.atys.AuctionActivity;
import com.example.jmai.atys.ChooseCityActivity;
import com.example.jmai.atys.ChooseSortActivity;
import com.example.jmai.atys.PushActivity;
import com.example.jmai.atys.PushDetailsType1Activity;
import com.example.jmai.net.http.HttpHelp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Job 7: publishing a post of each infoSort through PushActivity's forms. */
public class PublishTest extends AppTest {

    @Test
    public void publishesAnAuctionWithCategoryAreaAndPhotoThatShowsInItsList() throws Exception {
        login("13800000701");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.home_publish);
        PushActivity push = next(main, PushActivity.class);
        click(push, R.id.push_free_auction);
        PushDetailsType1Activity form = next(push, PushDetailsType1Activity.class);

        type(form, R.id.type1_editting_title, "Used boiler");
        pick(form, R.id.type1_choose_sort, ChooseSortActivity.class, R.id.choose_sort_recycler, 1);
        confirmDate(form, R.id.type1_choose_time1);
        confirmDate(form, R.id.type1_choose_time2);
        type(form, R.id.type1_editting_contacts, "Wang");
        type(form, R.id.type1_editting_phone, "13800000701");
        ChooseCityActivity city = pick(form, R.id.type1_choose_city, ChooseCityActivity.class, R.id.choose_city_parent_recycler, 2);
        // the picker now lists the province's cities
        row(city, R.id.choose_city_child_recycler, 1);
        deliverResult(form, city);
        type(form, R.id.type1_editting_content, "A boiler in good order");
        takePhoto(form);

        click(form, R.id.push_type1_commit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close) != null);

        // the photo went up and came back as the post's cover
        JSONObject found = JSON.parseObject(new HttpHelp().GetAutionData("3301", 1, 10, "101", "", "Used boiler").blockingFirst())
                .getJSONObject("data");
        assertEquals(1, found.getIntValue("total"));
        assertTrue(found.getJSONArray("records").getJSONObject(0).getString("coverImg").contains("/img/"));

        MainActivity home = start(MainActivity.class);
        waitFor(() -> { click(home, R.id.home_auction); return shadowOf(home).peekNextStartedActivity() != null; });
        AuctionActivity list = next(home, AuctionActivity.class);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("Used boiler"));
        String row = texts(list.getWindow().getDecorView());
        assertTrue(row, row.contains("杭州") && row.contains("废旧物资"));
    }

    // ---- helpers

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the field that starts a chooser, taps row {@code row} of its list, hands back its result. */
    private static <T extends Activity> T pick(Activity form, int field, Class<T> chooser, int list, int row) {
        click(form, field);
        T screen = next(form, chooser);
        row(screen, list, row);
        if (screen.isFinishing()) deliverResult(form, screen);
        return screen;
    }

    private static void row(Activity screen, int list, int row) {
        RecyclerView recycler = screen.findViewById(list);
        waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() > row);
        recycler.getChildAt(row).performClick();
        settle();
    }

    /** What the system does when a screen started for a result finishes. */
    private static void deliverResult(Activity form, Activity chooser) {
        assertTrue(chooser.isFinishing());
        shadowOf(form).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        settle();
    }

    private static void confirmDate(Activity form, int field) {
        click(form, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        button(picker.getWindow().getDecorView(), "确定").performClick();
        settle();
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the add cell, chooses the camera, and answers as the camera app does: the photo is written to EXTRA_OUTPUT. */
    private static void takePhoto(Activity form) throws Exception {
        RecyclerView images = form.findViewById(R.id.recyclerView);
        int before = images.getAdapter().getItemCount();
        images.getChildAt(before - 1).performClick();
        settle();
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        shadowOf(choices).performItemClick(0);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(form.getExternalCacheDir(), output.getLastPathSegment());
        assertTrue(file.exists());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> images.getAdapter().getItemCount() == before + 1);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
