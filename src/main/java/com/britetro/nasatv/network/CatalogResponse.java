/*
 * Carries one full catalog snapshot as six lists: live, VOD and series categories, plus live
 * streams, VOD streams and series. The constructor stores each list as given, and the getters
 * return those same references. Nulls therefore pass straight through, and any change a caller
 * makes to a returned list also shows in this object.
 */
package com.britetro.nasatv.network;

import com.britetro.nasatv.models.CategoryItem;
import com.britetro.nasatv.models.LiveCategory;
import com.britetro.nasatv.models.Series;
import com.britetro.nasatv.models.LiveStream;
import com.britetro.nasatv.models.VodStream;
import com.britetro.nasatv.models.SeriesCategory;

import java.util.List;

public class CatalogResponse {
    private List<CategoryItem>  vodCategories;
    private List<LiveCategory>  liveCategories;
    private List<Series>        series;
    private List<LiveStream>    liveStreams;
    private List<VodStream>     vodStreams;
    private List<SeriesCategory> seriesCategories;

    /**
     * Arguments run live categories, VOD categories, series categories, VOD streams, live streams,
     * then series, which differs from the field order; the distinct element types let the compiler
     * reject swapped arguments.
     */
    public CatalogResponse(List<LiveCategory> liveCategories,
                    List<CategoryItem> vodCategories,
                    List<SeriesCategory> seriesCategories,
                    List<VodStream> vodStreams,
                    List<LiveStream> liveStreams,
                    List<Series> series) {
        this.liveCategories   = liveCategories;
        this.vodCategories    = vodCategories;
        this.seriesCategories = seriesCategories;
        this.vodStreams       = vodStreams;
        this.liveStreams      = liveStreams;
        this.series           = series;
    }

    public List<CategoryItem> getVodCategories() {
        return vodCategories;
    }

    public List<LiveCategory> getLiveCategories() {
        return liveCategories;
    }

    public List<Series> getSeries() {
        return series;
    }

    public List<LiveStream> getLiveStreams() {
        return liveStreams;
    }

    public List<VodStream> getVodStreams() {
        return vodStreams;
    }

    public List<SeriesCategory> getSeriesCategories() {
        return seriesCategories;
    }
}
