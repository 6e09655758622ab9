// Stand-in for the version checker's AllenVersionChecker (com.allenliu.versionchecklib.v2; not
// served by any registry here): hands out download missions (see builder.DownloadBuilder) over one
// OkHttpClient and cancels all of them on cancelAllMission.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final OkHttpClient client = new OkHttpClient();
    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        DownloadBuilder builder = new DownloadBuilder(client, uiData);
        missions.add(builder);
        return builder;
    }

    public void cancelAllMission() {
        for (DownloadBuilder mission : missions) {
            mission.cancel();
        }
        missions.clear();
    }
}
