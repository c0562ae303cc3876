// Stand-in for AndroidX ActivityResultLauncher: d(input) = launch(input).
package androidx.activity.result;

public abstract class d_2 {
    public abstract void d(Object input);
}
