// Stand-in for the ad network's builder of the loader client for one ad unit and size.
package app.parcel;

import android.content.Context;

import adcore.AdapterCreator;

public final class LoaderBuilder {
    public LoaderBuilder(ClientFactory factory, Context context, AdSizeSpec size, String adUnitId, AdapterCreator creator) {
    }

    public Object build(Context context, boolean background) {
        return new AdLoaderClient();
    }
}
