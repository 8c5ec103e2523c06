package vigo.sdk.utils;

/** A pair whose members can be replaced; callers lock on it while they change both. */
public class MutablePair<F, S> {
    public F first;
    public S second;

    public MutablePair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
