package com.torvomex.debug;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Queue keeping only the latest limit elements: offering to a full queue drops the oldest.
 */
public class LimitQueue<E> {

    private final int limit;

    public final Queue<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public synchronized boolean offer(E e) {
        if (queue.size() >= limit) {
            queue.poll();
        }
        return queue.offer(e);
    }

    public int getLimit() {
        return limit;
    }
}
