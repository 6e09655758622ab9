package com.example.jmai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.example.jmai.fragments.HomeFragment;
import com.example.jmai.net.http.HttpHelp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 3: the home tab. */
public class HomeTest extends AppTest {

    @Test
    public void probe() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        MainActivity main = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            System.out.println("PROBE dialog " + d + " " + d.isShowing() + "\n" + texts(d.getWindow().getDecorView()));
        }
        Dialog reload = ShadowDialog.getLatestDialog();
        reload.findViewById(R.id.reload_location_sure).performClick();
        settle();
        System.out.println("PROBE after reload " + reload.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        System.out.println("PROBE frags " + main.getSupportFragmentManager().getFragments());
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setCity("杭州市");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        home.mLocationListener.onLocationChanged(fix);
        settle();
        System.out.println("PROBE loc " + texts(main.findViewById(R.id.home_address)));
    }

    static void post(int userId, int infoSort, String title, String imgsPath) {
        new HttpHelp().UpLoadM(userId, 0, 3301, title, "", "100", "", "", 0, "", "", "13800000000", "Li",
                "text", imgsPath, "", "", "", "", 0, infoSort).blockingFirst();
    }
}
