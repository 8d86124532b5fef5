/*
 * A growable double-ended queue of primitive ints kept in a circular array. head indexes the first
 * element and tail the slot after the last, and both wrap with mask, which works because the
 * capacity is always a power of two. Any add that fills the last free slot calls grow at once. As
 * a result head == tail always means empty, and size can be computed as (tail - head) & mask.
 */
package com.an.analytics.util;

public final class IntRingBuffer {
    private int mask;
    private int[] elements;
    private int head;
    private int tail;

    private void grow() {
        int[] a = elements;
        int r = a.length;
        int split = r - head;
        // Doubling keeps the capacity a power of two. From 2^30 the shift gives a negative int,
        // which is the overflow this check catches.
        int newCapacity = r << 1;
        if (newCapacity < 0) {
            throw new RuntimeException("Max array capacity exceeded");
        }

        int[] newElems = new int[newCapacity];

        // The buffer is full here, so the two copies unroll it into order. With 8 slots and head
        // 5, indices 5..7 land at 0..2 and indices 0..4 at 3..7, and tail then becomes 8.
        System.arraycopy(elements, head, newElems, 0, split);
        System.arraycopy(elements, 0, newElems, split, head);
        elements = newElems;
        head = 0;
        tail = r;
        mask = newCapacity - 1;
    }

    public IntRingBuffer() {
        this(8);
    }

    public IntRingBuffer(int capacity) {
        if (capacity < 1) {
            throw new IllegalArgumentException("capacity must be >= 1");
        }

        if (capacity > 1073741824) {
            throw new IllegalArgumentException("capacity must be <= 2^30");
        }

        // round up to the next power of two so indices can be wrapped with a mask
        if (Integer.bitCount((int) capacity) != 1) {
            // Rounds up to a power of two: for 5, highestOneBit(4) is 4 and the shift gives 8.
            // Exact powers such as 1 or 8 are kept as they are.
            capacity = Integer.highestOneBit(capacity - 1) << 1;
        }

        mask = (capacity - 1);
        elements = new int[capacity];
    }

    public void addFirst(int e) {
        elements[head = ((head - 1) & mask)] = e;

        if (head == tail) {
            grow();
        }
    }

    public void addLast(int e) {
        elements[tail] = e;

        if ((tail = (tail + 1) & mask) == head) {
            grow();
        }
    }

    public int removeFirst() {
        if (head == tail) {
            throw new ArrayIndexOutOfBoundsException();
        }

        int e = elements[head];
        head = ((head + 1) & mask);

        return e;
    }

    public int removeLast() {
        if (head == tail) {
            throw new ArrayIndexOutOfBoundsException();
        }

        int i = (tail - 1) & mask;
        int e = elements[i];
        tail = i;

        return e;
    }

    public void clear() {
        // Only the indices move; old values stay in the array until they are overwritten.
        tail = head;
    }

    public void discardFirst(int n) {
        if (n <= 0) {
            return;
        }

        if (n > size()) {
            throw new ArrayIndexOutOfBoundsException();
        }

        head = (head + n) & mask;
    }

    public void discardLast(int n) {
        if (n <= 0) {
            return;
        }

        if (n > size()) {
            throw new ArrayIndexOutOfBoundsException();
        }

        tail = (tail - n) & mask;
    }

    public int peekFirst() {
        if (head == tail) {
            throw new ArrayIndexOutOfBoundsException();
        }

        return elements[head];
    }

    public int peekLast() {
        if (head == tail) {
            throw new ArrayIndexOutOfBoundsException();
        }

        return elements[(tail - 1) & mask];
    }

    public int get(int index) {
        if (index < 0 || index >= size()) {
            throw new ArrayIndexOutOfBoundsException();
        }

        // + binds tighter than &, so this is (head + index) & mask.
        return this.elements[head + index & mask];
    }

    public int size() {
        return (tail - head) & mask;
    }

    public boolean isEmpty() {
        return head == tail;
    }

}
