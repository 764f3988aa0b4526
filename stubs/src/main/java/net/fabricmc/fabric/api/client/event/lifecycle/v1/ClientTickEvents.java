// Stand-in for Fabric API's client tick event, fired by the stand-in client.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    public interface EndTick {
        void onEndTick(class_310 client);
    }

    public static class Event extends CopyOnWriteArrayList<EndTick> {
        public void register(EndTick listener) { add(listener); }
    }
}
