/*
 * On creation, this activity shows its layout and requests a rewarded video ad, then shows the ad
 * as soon as it is received. When the video plays to the end, a short thank-you toast appears.
 */
package live.pelvafen.recyclerview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import pelvafen.TVlive.R;

public class SupportedMe extends AppCompatActivity {
    /**
     * Built with the activity itself as context when the instance is created, before onCreate
     * runs.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supported_me);
                // Request Video, and show it once it is received
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd();
            }

            // A failed request is ignored, with no retry and no message, so only the layout stays
            // on screen.
            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });

        // Set right after the load request, and tied to the same StartAppAd that shows the video.
        startAppAd.setVideoListener( new VideoListener() {
            @Override
            public void onVideoCompleted() {
                // show the reward to the user
                Toast.makeText(SupportedMe.this, "thank you ", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
