/*
 * Checks that TracingInterceptor builds a component through its definition's factory inside a
 * trace section named after its label. Also checks that the section is closed even when the
 * factory throws.
 */
package trace;

import static org.junit.Assert.*;

import components.ComponentDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TracingInterceptorTest {
    @Test
    public void buildsInsideSectionThatEndsEvenOnThrow() {
        ComponentDefinition definition = new ComponentDefinition();
        TracingInterceptor interceptor = new TracingInterceptor("dns", definition);
        // The factory returns the innermost open section, so the result of create shows which
        // section was open during the build.
        definition.factory = container -> ShadowTrace.getCurrentSections().peek();
        assertEquals("dns", interceptor.create(null));
        definition.factory = container -> {
            throw new IllegalStateException();
        };
        assertThrows(IllegalStateException.class, () -> interceptor.create(null));
        // No section is left open after the throw.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
