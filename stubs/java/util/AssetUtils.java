// Stand-in for Kotlin's readLines over an app asset (AssetManager.open + Reader.readLines).
package util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public final class AssetUtils {
    public static List<String> readLines(Context context, String assetName) throws IOException {
        return kotlin.io.TextStreamsKt.readLines(new InputStreamReader(context.getAssets().open(assetName)));
    }
}
