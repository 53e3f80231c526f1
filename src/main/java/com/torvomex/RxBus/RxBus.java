/*
 * Each register call scans the subscriber's class chain for annotated methods and turns each one
 * into its own subscription to one shared subject. Each subscription is filtered by code and
 * argument type. The subscriptions are kept per subscriber in a CompositeDisposable, so unRegister
 * cancels them together. Posts from any thread pass through the serialized subject, and each
 * handler runs on the thread its annotation asks for, or else on the posting thread.
 */
package com.torvomex.RxBus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: register(subscriber) subscribes every method annotated with {@link RxSubscribe}.
 * post(code) reaches the methods of that code taking no argument; post(code, obj) those of that
 * code taking one argument the object fits; post(obj) those of the default code -1.
 */
public class RxBus extends RxBusBase {

    /**
     * volatile lets the double-checked lock in getRxBus publish a fully built instance to other
     * threads.
     */
    private static volatile RxBus sRxBus;

    /**
     * toSerialized makes concurrent post calls deliver one at a time, since a plain subject must
     * not receive overlapping onNext calls.
     */
    private final Subject<BusEvent> bus = PublishSubject.<BusEvent>create().toSerialized();

    /**
     * Keyed by the subscriber itself, so the subscriber's equals and hashCode decide whether a
     * second register is skipped.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new ConcurrentHashMap<>();

    private static class BusEvent {
        final int code;
        final Object object;
        /**
         * Separates post(code) from post(code, null): only the latter can reach a one-argument
         * handler.
         */
        final boolean hasObject;

        BusEvent(int code, Object object, boolean hasObject) {
            this.code = code;
            this.object = object;
            this.hasObject = hasObject;
        }
    }

    public static RxBus getRxBus() {
        if (sRxBus == null) {
            synchronized (RxBus.class) {
                if (sRxBus == null) {
                    sRxBus = new RxBus();
                }
            }
        }
        return sRxBus;
    }

    public void post(Object object) {
        bus.onNext(new BusEvent(-1, object, true));
    }

    public void post(int code) {
        bus.onNext(new BusEvent(code, null, false));
    }

    public void post(int code, Object object) {
        bus.onNext(new BusEvent(code, object, true));
    }

    public boolean isRegister(Object subscriber) {
        return subscriber != null && subscriptions.containsKey(subscriber);
    }

    public void register(Object subscriber) {
        register(subscriber, subscriber == null ? null : subscriber.getClass());
    }

    /** Registers the handlers that class from and its superclasses declare, e.g. a subclass's own ones left out. */
    public void register(Object subscriber, Class<?> from) {
        // A subscriber already registered is left as it is, so registering twice does not double
        // its handlers.
        if (subscriber == null || isRegister(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        List<Method> methods = new ArrayList<>();
        // The walk goes upward from the given class, so a subclass's handlers are collected before
        // its superclasses'. It stops at the first java, android or androidx class, whose methods
        // are never scanned.
        for (Class<?> c = from; c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Handlers with more than one parameter are skipped without notice.
                if (method.isAnnotationPresent(RxSubscribe.class) && method.getParameterTypes().length <= 1
                        && !isOverridden(method, methods)) {
                    // A superclass method with the same name and parameter types as one already
                    // collected is dropped; the one kept is invoked through reflection, which
                    // dispatches to the subscriber's override anyway.
                    methods.add(method);
                }
            }
        }
        for (final Method method : methods) {
            // Lets private handlers be invoked.
            method.setAccessible(true);
            RxSubscribe annotation = method.getAnnotation(RxSubscribe.class);
            final int code = annotation.code();
            final Class<?>[] params = method.getParameterTypes();
            // A no-argument handler takes every event of its code, with or without an object. A
            // one-argument handler needs an object: null fits only a reference parameter, and a
            // primitive parameter is matched through its wrapper, so post(7, 3) reaches a code-7
            // handler taking int.
            Observable<BusEvent> events = bus.filter(event -> event.code == code
                    && (params.length == 0 || (event.hasObject && (event.object == null
                    ? !params[0].isPrimitive() : box(params[0]).isInstance(event.object)))));
            // With no scheduler the handler runs on the thread that called post.
            Scheduler scheduler = scheduler(annotation.rxThreadMode());
            if (scheduler != null) {
                events = events.observeOn(scheduler);
            }
            // Handler exceptions are caught inside, because one escaping the consumer would end
            // this subscription for every later event.
            disposables.add(events.subscribe(event -> {
                try {
                    if (params.length == 0) {
                        method.invoke(subscriber);
                    } else {
                        method.invoke(subscriber, event.object);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, Throwable::printStackTrace));
        }
        // Put only after every subscription exists; until then isRegister still reports false.
        subscriptions.put(subscriber, disposables);
    }

    public void unRegister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        // Removing before disposing lets a later register of the same object start fresh.
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private static boolean isOverridden(Method method, List<Method> found) {
        // Private and static methods are never treated as overridden, so such a method in a
        // superclass is kept even when a subclass declares the same signature.
        if (Modifier.isPrivate(method.getModifiers()) || Modifier.isStatic(method.getModifiers())) {
            return false;
        }
        for (Method m : found) {
            if (m.getName().equals(method.getName())
                    && Arrays.equals(m.getParameterTypes(), method.getParameterTypes())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.");
    }

    /**
     * Any mode other than MAIN and NEW_THREAD gives null, and register then adds no observeOn.
     */
    private static Scheduler scheduler(int mode) {
        switch (mode) {
            case RxThreadMode.MAIN:
                return AndroidSchedulers.mainThread();
            case RxThreadMode.NEW_THREAD:
                return Schedulers.newThread();
            default:
                return null;
        }
    }

    /**
     * Maps a primitive type to its wrapper so isInstance can test a boxed argument; among
     * parameter types, char is the only primitive left for the last line.
     */
    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
