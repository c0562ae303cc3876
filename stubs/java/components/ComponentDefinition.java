// Stand-in for Firebase components' Component: only its factory.
package components;

public class ComponentDefinition {
    public InstanceFactory factory;
}
