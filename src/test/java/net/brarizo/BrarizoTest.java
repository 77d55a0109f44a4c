/*
 * Checks how agent components build one user-agent string inside a Firebase ComponentContainer,
 * and how the process-wide AgentRegistry adds more agents to it. Each agent is written as
 * "name/version", and the agents are joined by single spaces. Registry entries are read on every
 * getUserAgent call and come after the agents given at construction.
 */
package net.brarizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrarizoTest {

    @Before
    public void resetRegistry() {
        // AgentRegistry is a static singleton, so it is nulled before each test; getInstance then
        // makes a fresh registry without agents from earlier tests.
        ReflectionHelpers.setStaticField(AgentRegistry.class, "INSTANCE", null);
    }

    @Test
    public void componentsJoinTheirAgentsIntoTheUserAgent() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentContainer container = new ComponentContainer(Arrays.asList(
                Component.builder(Context.class).factory(c -> context).build(),
                AgentComponents.create("fire-core", "20.1"),
                AgentComponents.createWithContext("fire-app", Context::getPackageName),
                UserAgentProvider.createComponent()));

        // The fire-app version comes from the Context supplied by the first component, through
        // Context::getPackageName.
        UserAgentSource source = container.get(UserAgentSource.class);

        assertEquals("fire-core/20.1 fire-app/" + context.getPackageName(), source.getUserAgent());
        // A second lookup returns the same object, so the container keeps a single
        // UserAgentSource.
        assertSame(source, container.get(UserAgentSource.class));
    }

    @Test
    public void userAgentAppendsTheRegisteredAgents() {
        AgentRegistry registry = AgentRegistry.getInstance();
        UserAgentProvider provider = new UserAgentProvider(Collections.singleton(AgentInfo.create("kt", "1.9")), registry);
        assertEquals("kt/1.9", provider.getUserAgent());

        registry.addAgent("unity", "2022.3");
        // The agent added after the provider was built still shows up, because the registry is
        // read on each call.
        assertEquals("kt/1.9 unity/2022.3", provider.getUserAgent());
    }

    @Test
    public void registryKeepsOneEntryPerAgent() {
        AgentRegistry.getInstance().addAgent("unity", "2022.3");
        // Adding the same name and version twice leaves one entry, because getAgents is compared
        // equal to a one-element Set.
        AgentRegistry.getInstance().addAgent("unity", "2022.3");
        assertEquals(Collections.singleton(AgentInfo.create("unity", "2022.3")), AgentRegistry.getInstance().getAgents());
    }

    @Test
    public void kotlinVersionIsTheStdlibs() {
        assertTrue(KotlinVersions.getKotlinVersion().matches("\\d+\\.\\d+\\.\\d+"));
    }
}
