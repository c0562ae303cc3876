// Stand-in for the ad SDK's real ad-measurement session; it only records the calls it gets, in order.
package n3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class zo1 implements xo1 {
    public final List<String> calls = new ArrayList<>();

    public zo1(Context context, int resourceProvider) {
    }

    public void d() {
        calls.add("d");
    }

    public void j(int version) {
        calls.add("j" + version);
    }

    public void Q(String value) {
        calls.add("Q" + value);
    }
}
