// Stand-in for the ads SDK's background app-open load: the same load as the foreground path.
package adload;

import android.content.Context;

import adcore.AdapterCreator;
import adcore.AppOpenCallbackWrapper;
import ads.AppOpenAdCallback;
import app.parcel.AdLoaderClient;
import app.parcel.AdSizeSpec;
import app.parcel.ClientRegistry;
import app.parcel.LoaderBuilder;
import app.parcel.RequestConverter;
import com.google.android.gms.ads.AdRequest;

public class BackgroundAppOpenLoad implements Runnable {
    private final Context context;
    private final AdRequest request;
    private final AppOpenAdCallback callback;

    public BackgroundAppOpenLoad(Context context, AdRequest request, AppOpenAdCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdLoaderClient loader = (AdLoaderClient) new LoaderBuilder(ClientRegistry.INSTANCE.clientFactory, context,
                AdSizeSpec.forAppOpen(), null, new AdapterCreator()).build(context, false);
        loader.setCallback(new AppOpenCallbackWrapper(callback, null));
        // With these stubs the load never succeeds: the loader posts onAdFailedToLoad to the main
        // thread for every request, while a real load can fill.
        loader.load(RequestConverter.INSTANCE.convert(context, request.data));
    }
}
