/*
 * Checks RxBus delivery. A handler annotated with a code gets posts of that code, and gets an
 * argument only when its type matches the parameter. A handler with no code gets plain object
 * posts by their type. Registering twice still delivers once, an overriding handler runs once in
 * place of its parent's, and nothing arrives after unRegister.
 */
package com.torvomex;

import static org.junit.Assert.assertEquals;

import com.torvomex.RxBus.RxBus;
import com.torvomex.RxBus.RxSubscribe;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RxBusTest {

    public static class Subscriber {
        final List<String> seen = new ArrayList<>();

        @RxSubscribe(code = 10007)
        public void refresh() {
            seen.add("refresh");
        }

        @RxSubscribe(code = 10043)
        public void feed(String id) {
            seen.add("feed " + id);
        }

        @RxSubscribe
        public void message(Integer what) {
            seen.add("message " + what);
        }
    }

    /**
     * Overrides refresh with the same code; the first test expects only "paid", and only once.
     */
    public static class PaySubscriber extends Subscriber {
        @Override
        @RxSubscribe(code = 10007)
        public void refresh() {
            seen.add("paid");
        }
    }

    @Test
    public void anOverridingHandlerRunsOncePerEvent() {
        RxBus bus = RxBus.getRxBus();
        PaySubscriber s = new PaySubscriber();
        bus.register(s);
        bus.post(10007);
        bus.unRegister(s);
        assertEquals(List.of("paid"), s.seen);
    }

    @Test
    public void deliversByCodeAndTypeUntilUnregistered() {
        RxBus bus = RxBus.getRxBus();
        Subscriber s = new Subscriber();
        bus.register(s);
        bus.register(s);
        bus.post(10007);
        bus.post(10043, "f1");
        // An Integer argument does not match feed(String), so this post delivers nothing.
        bus.post(10043, 5);
        // A bare int is taken as a code that has no subscriber. The Object cast below is instead
        // delivered by type to message(Integer).
        bus.post(7);
        bus.post((Object) 8);
        bus.unRegister(s);
        bus.post(10007);
        assertEquals(List.of("refresh", "feed f1", "message 8"), s.seen);
    }
}
