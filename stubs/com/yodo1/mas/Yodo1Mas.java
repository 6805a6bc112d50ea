// Stand-in for the Yodo1 MAS ad SDK, which no registry here serves. It shows no ad: its init
// always reports that no ad network can be reached from this build.
package com.yodo1.mas;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.yodo1.mas.error.Yodo1MasError;

public class Yodo1Mas {

    private static final Yodo1Mas instance = new Yodo1Mas();

    public interface InitListener {
        void onMasInitSuccessful();

        void onMasInitFailed(@NonNull Yodo1MasError error);
    }

    public static Yodo1Mas getInstance() {
        return instance;
    }

    public void init(Activity activity, String appKey, InitListener listener) {
        // The activity and app key are ignored and the failure is reported before init returns;
        // the real SDK starts up with that key.
        listener.onMasInitFailed(new Yodo1MasError());
    }
}
