// Stand-in for the ad SDK's flag supplier ta.f (zza() gives the flag, a() its value); off unless a test sets it.
package s3;

public final class ta {
    public static final ta f = new ta();

    public boolean on;

    public ta zza() {
        return this;
    }

    public boolean a() {
        return on;
    }
}
