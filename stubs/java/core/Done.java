// Stand-in for Kotlin's kotlin.Unit (its INSTANCE).
package core;

public final class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
