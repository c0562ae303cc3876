// Stand-in for the ads SDK's mediation adapter creator.
package adcore;

public class AdapterCreator {
}
