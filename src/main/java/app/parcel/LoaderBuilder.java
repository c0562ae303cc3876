package app.parcel;

import android.content.Context;

import adcore.AdapterCreator;

/**
 * Builds the loader client for one ad unit and size.
 */
public final class LoaderBuilder {
    public LoaderBuilder(ClientFactory factory, Context context, AdSizeSpec size, String adUnitId, AdapterCreator creator) {
    }

    public Object build(Context context, boolean background) {
        return new AdLoaderClient();
    }
}
