/*
 * Supplies EventItemViewModel objects, which take no dependencies. create returns one shared
 * factory from InstanceHolder, initialized on that class's first use. get and newInstance each
 * build a new view model.
 */
package com.fensanix.sdk.ui.chat.items.event;

import dagger.internal.Factory;

public final class EventItemViewModel_Factory implements Factory<EventItemViewModel> {

    @Override
    public EventItemViewModel get() {
        return new EventItemViewModel();
    }

    public static EventItemViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventItemViewModel newInstance() {
        return new EventItemViewModel();
    }

    public static final class InstanceHolder {

        private static final EventItemViewModel_Factory INSTANCE = new EventItemViewModel_Factory();
    }
}
