package com.draribex.media3exoplayer.adapters;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;

import com.draribex.media3exoplayer.DraribexBaseDataSource;
import com.draribex.plugin.adapters.base.DefaultBufferService;
import com.draribex.plugin.core.Download.DownloadController;
import com.draribex.plugin.core.Listeners.AnalyticsListener;
import com.draribex.plugin.core.decision.DecisionManager;
import com.draribex.plugin.core.models.BlockingQueueInputStream;
import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.core.models.RequestResult;
import com.draribex.plugin.core.net.InvalidHTTPResponseException;
import com.draribex.plugin.core.services.AnalyticsService;
import com.draribex.plugin.core.services.UtilsService;
import com.draribex.plugin.core.services.VerifyDataService;
import com.draribex.plugin.core.storage.StorageCustomDecision;
import com.draribex.plugin.manifest.DraribexManifestParser;
import com.draribex.plugin.manifest.ManifestService;
import com.draribex.plugin.p2pcom.DraribexP2P;
import com.draribex.plugin.settings.GeneralSettings;
import com.draribex.plugin.settings.VariableSettings;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.io.IOException;

/**
 * The plugin's core for a media3 player: builds every core and P2P service into one CoreFactory,
 * hands the player a data source factory whose sources load through it (load), and follows the
 * player's buffer once setPlayer is given the player. The tracker is joined only while P2P is
 * activated and a tracker URL is set.
 */
@UnstableApi
public class DraribexMedia3ExoCore {
    /** The player whose buffer the BufferService polls. */
    public static Player player;

    public CoreFactory factory;

    public DraribexMedia3ExoCore(Context context, GeneralSettings settings) {
        factory = new CoreFactory();
        factory.setContext(context);
        factory.setGeneralSettings(settings);
        factory.setMyLogger(new MyLogger());
        factory.setVariableSettings(new VariableSettings(factory));
        factory.setCustomDecision(new StorageCustomDecision());
        factory.setManifestService(new ManifestService());
        factory.setDraribexManifestParser(new DraribexManifestParser());
        factory.setAnalyticsService(new AnalyticsService(factory));
        factory.setUtilsService(new UtilsService(factory));
        factory.setVerifyDataService(new VerifyDataService());
        factory.setBufferService(new DefaultBufferService(factory));
        factory.setDecisionManager(new DecisionManager(settings));
        factory.setDownloadController(new DownloadController(factory));
        factory.setP2P(new DraribexP2P(factory));
        if (settings.isP2pActivated() && !settings.getTracker().isEmpty()) {
            factory.getP2P().factory.tracker().connect();
        }
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        factory.getAnalyticsService().addListener(listener);
    }

    public DataSource.Factory getDataSourceFactory() {
        return new DraribexBaseDataSource.Factory(this);
    }

    public CoreFactory getFactory() {
        return factory;
    }

    /** position and length are -1 (unset) for a whole resource. */
    public RequestResult load(Uri uri, long position, long length) throws IOException, InvalidHTTPResponseException {
        return factory.getDownloadController().load(inputRequest(uri, position, length));
    }

    /**
     * Low latency: the bytes go into stream as they arrive; what came without passing through it
     * (a whole segment from storage or a peer) is written at the end. position and length as in the
     * other load.
     */
    public RequestResult load(Uri uri, long position, long length, BlockingQueueInputStream stream) throws IOException, InvalidHTTPResponseException, InterruptedException {
        InputRequest input = inputRequest(uri, position, length);
        input.setBlockingQueueInputStream(stream);
        RequestResult result = factory.getDownloadController().load(input);
        if (input.getProgressSent() == 0 && result.getData() != null && result.getData().length > 0) {
            stream.write(result.getData());
        }
        return result;
    }

    public InputRequest inputRequest(Uri uri, long position, long length) {
        InputRequest input = new InputRequest(uri, factory.getManifestService().getManifest(), position, length, factory.getGeneralSettings().isNoManifestMode(), factory);
        input.setUrl(uri);
        input.setStorageUrl(uri.buildUpon().clearQuery().build().toString());
        return input;
    }

    /** From now on the buffer figures come from this player. */
    public void setPlayer(Player player) {
        DraribexMedia3ExoCore.player = player;
        DefaultBufferService previous = factory.getBufferService();
        factory.setBufferService(new BufferService(factory));
        previous.release();
    }

    public void release() {
        factory.release();
        player = null;
    }
}
