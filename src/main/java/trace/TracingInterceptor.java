/*
 * Wraps a component's factory so that each instance creation shows up as a named Android trace
 * section. create opens the section, calls the wrapped definition's factory with the same
 * container, and closes the section in a finally block, so the section is closed even when the
 * factory throws.
 */
package trace;

import android.os.Trace;

import components.ComponentDefinition;
import components.DependencyContainer;
import components.InstanceFactory;

public final class TracingInterceptor implements InstanceFactory {
    public final String sectionName;
    public final ComponentDefinition delegate;

    public TracingInterceptor(String sectionName, ComponentDefinition delegate) {
        this.sectionName = sectionName;
        this.delegate = delegate;
    }

    // Runs the wrapped factory inside a trace section named after the component.
    @Override
    public final Object create(DependencyContainer container) {
        String sectionName = this.sectionName;
        ComponentDefinition delegate = this.delegate;
        try {
            Trace.beginSection(sectionName);
            return delegate.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
