/*
 * Supplies Media3 with DraribexBaseDataSourceHTTPSimple instances, all sharing the one core given
 * to this factory.
 */
package com.draribex.media3exoplayer;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;

import com.draribex.media3exoplayer.adapters.DraribexMedia3ExoCore;

@UnstableApi
public final class HttpSimpleDataSourceFactory implements DataSource.Factory {


    DraribexMedia3ExoCore draribexCore;

    public HttpSimpleDataSourceFactory(DraribexMedia3ExoCore draribexCore) {
        this.draribexCore = draribexCore;
    }

    @Override
    public DataSource createDataSource() {
        System.out.println("Creating DraribexDataSource");
        DraribexBaseDataSourceHTTPSimple dataSource = new DraribexBaseDataSourceHTTPSimple(draribexCore);
        return dataSource;
    }
}
