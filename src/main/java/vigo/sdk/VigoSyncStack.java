/*
 * Holds a linked stack guarded by stackLock and a free list of spare nodes guarded by poolLock.
 * Removed nodes are cleared and recycled through retNode, and getNode reuses them before
 * allocating. pop and popAndPush take poolLock while holding stackLock, and clear recycles its
 * detached chain after releasing stackLock.
 */
package vigo.sdk;

public class VigoSyncStack<E> {

    private final Object poolLock = new Object();
    private Node<E> poolHead = null;

    private final Object stackLock = new Object();
    private Node<E> head = null;

    public class Node<E> {
        private E element = null;
        private Node<E> next = null;

        private Node() {}
    }

    /**
     * Allocates a new node when the pool is empty; otherwise unlinks the pool head.
     */
    private Node<E> getNode() {
        if (poolHead == null) {
            return new Node<E>();
        }

        synchronized (poolLock) {
            Node<E> res = poolHead;
            poolHead = res.next;
            return res;
        }
    }

    private void retNode(Node<E> node) {
        synchronized (poolLock) {
            node.next = poolHead;
            node.element = null;
            poolHead = node;
        }
    }

    public void clear() {
        Node<E> now;

        // The chain is detached under the lock, so nodes are recycled without blocking pushes and
        // pops.
        synchronized (stackLock) {
            now = head;
            head = null;
        }

        while (now != null) {
            // retNode overwrites next, so remember it first
            Node<E> next = now.next;
            retNode(now);
            now = next;
        }
    }

    /**
     * The function receives the top element, or null when empty. A null result pops; otherwise the
     * value replaces the top, or is pushed onto an empty stack. The nested pop and push re-enter
     * the held stackLock, which Java monitors allow.
     */
    public void computeHead(UnaryOperator<E> function) {
        synchronized (stackLock) {
            E obj = function.apply(head == null ? null : head.element);

            if (obj == null) {
                pop();
            }
            else if (head == null) {
                push(obj);
            }
            else {
                head.element = obj;
            }
        }
    }

    public boolean hasOneLeft() {
        synchronized (stackLock) {
            if (isEmpty()) {
                return false;
            }

            return head.next == null;
        }
    }

    public boolean isEmpty() {
        return head == null;
    }

    public E pop() {
        synchronized (stackLock) {
            if (head == null) {
                return null;
            }

            Node<E> node = head;
            head = head.next;

            E obj = node.element;
            retNode(node);

            return obj;
        }
    }

    /**
     * Replaces the top element and returns the old one; on an empty stack it only pushes and
     * returns null.
     */
    public E popAndPush(E element) {
        synchronized (stackLock) {
            E result = null;

            if (head != null) {
                Node<E> node = head;
                head = head.next;

                result = node.element;
                retNode(node);
            }

            Node<E> node = getNode();
            node.element = element;
            node.next = head;

            head = node;

            return result;
        }
    }

    public void push(E element) {
        synchronized (stackLock) {
            Node<E> node = getNode();
            node.element = element;
            node.next = head;

            head = node;
        }
    }

    public interface UnaryOperator<T> {

        T apply(T t);
    }
}
