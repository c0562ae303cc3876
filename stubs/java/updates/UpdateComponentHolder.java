// Stand-in for the app-update library's shared component holder.
package updates;

public class UpdateComponentHolder {
    public static UpdateComponent instance;
}
