// Stand-in for the SEI/NES player SDK (vendor, not served). The device's player is not rebuilt: it
// keeps its settings and plays nothing.
package com.nes.srm;

import android.content.Context;
import android.view.Surface;

import com.nes.cas.service.bean.VrmServiceConfig;
import com.nes.srm.callback.OnPlayerEventListener;

public final class SEIPlayerSDK {
    public interface TokenCallback {
        void onTokenRequired();
    }

    private static final SEIPlayerSDK INSTANCE = new SEIPlayerSDK();

    private boolean alreadyInitSdk;
    private VrmServiceConfig config;
    private TokenCallback tokenCallback;
    private OnPlayerEventListener listener;
    private String token;
    private String url;
    private Surface surface;
    private int audioTrackId;

    private SEIPlayerSDK() {}

    public static SEIPlayerSDK get() { return INSTANCE; }

    public boolean isAlreadyInitSdk() { return alreadyInitSdk; }

    public void init(Context context) { alreadyInitSdk = true; }

    public void configVrmService(VrmServiceConfig config) { this.config = config; }

    public void setTokenCallback(TokenCallback callback) { tokenCallback = callback; }

    public void registerPlayerEventListener(OnPlayerEventListener listener) { this.listener = listener; }

    public void updateToken(String token) { this.token = token; }

    public void setSurface(Surface surface) { this.surface = surface; }

    public void surfaceDestroyed() { surface = null; }

    public void start(String url) { this.url = url; }

    public void pause() {}

    public void resume() {}

    public void release() { url = null; listener = null; }

    public void selectAudioTrack(int audioTrackId) { this.audioTrackId = audioTrackId; }
}
