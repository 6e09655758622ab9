package com.example.jmai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.example.jmai.atys.ChooseParentCityActivity;
import com.example.jmai.atys.ContractActivity;
import com.example.jmai.atys.LoginActivity;
import com.example.jmai.atys.PlacesActivity;
import com.example.jmai.atys.QuotationDetailsActivity;
import com.example.jmai.fragments.FragmentFactory;
import com.example.jmai.fragments.HomeFragment;
import com.example.jmai.net.http.HttpHelp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 9: contract quote boards and local places. */
public class BoardsTest extends AppTest {

    @Test
    public void probe() {
        int owner = login("13800000901");
        server.users().get(owner).put("vip", true);
        int steel = shop(owner, "Xian Steel Works", 1, 1001, 6101, "", "");
        int paper = shop(owner, "Xian Paper Mill", 1, 1002, 6101, "", "");
        int hz = shop(owner, "Hangzhou Steel", 1, 1001, 3301, "", "");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> prefs().getInt("parentId", 0) != 0);
        click(main, R.id.home_contract);
        ContractActivity contract = next(main, ContractActivity.class);
        RecyclerView tabs = contract.findViewById(R.id.contract_tab_recycler);
        waitFor(() -> tabs.getChildCount() > 2);
        settle();
        System.out.println("PROBE contract " + texts(contract.getWindow().getDecorView()));
        tabs.getChildAt(1).performClick();
        settle();
        System.out.println("PROBE tab1 " + ((ViewPager) contract.findViewById(R.id.contract_vp)).getCurrentItem() + texts(contract.getWindow().getDecorView()));
        click(contract, R.id.contract_location);
        ChooseParentCityActivity provinces = next(contract, ChooseParentCityActivity.class);
        RecyclerView list = provinces.findViewById(R.id.choose_parent_recycler);
        waitFor(() -> list.getChildCount() > 2);
        list.getChildAt(2).performClick();
        settle();
        shadowOf(contract).receiveResult(provinces.getIntent(), shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
        settle();
        System.out.println("PROBE province " + texts(contract.getWindow().getDecorView()));

        HomeFragment home = (HomeFragment) FragmentFactory.getFragment(0);
        home.mLocationListener.onLocationChanged(fix("杭州市", 120.15, 30.27));
        shop(owner, "Near Yard", 0, 901, 3301, "120.16", "30.28");
        shop(owner, "Far Yard", 0, 901, 3301, "120.30", "30.40");
        shop(owner, "Other Yard", 0, 902, 3301, "120.15", "30.27");
        click(main, R.id.home_places);
        PlacesActivity places = next(main, PlacesActivity.class);
        settle();
        System.out.println("PROBE places " + texts(places.getWindow().getDecorView()));
    }

    // ---- helpers

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    static AMapLocation fix(String city, double lng, double lat) {
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(0);
        location.setCity(city);
        location.setLongitude(lng);
        location.setLatitude(lat);
        return location;
    }

    static int shop(int userId, String name, int shopSort, int sortId, int siteId, String lng, String lat) {
        String answer = new HttpHelp().CreateShop(userId, "", name, siteId, sortId, "Intro of " + name,
                "Sun", "13800000000", "3 Road", lng, lat, shopSort).blockingFirst();
        return Integer.parseInt(JSON.parseObject(answer).getString("data"));
    }
}
