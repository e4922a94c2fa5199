/*
 * Deferred task that calls update on the parent task's owner, passing the parent's first and
 * second values and false as the last argument.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class ConfigValidator$ConfigParser$3$2 extends EventTask {

    private ConfigValidator$ConfigParser$3 parent;

    public ConfigValidator$ConfigParser$3$2(ConfigValidator$ConfigParser$3 parent) {

        this.parent = parent;

    }

    @Override

    public final void execute() {

        ConfigValidator$ConfigParser$3 task = this.parent;

        task.owner.update(task.first, task.second, false);

    }

}
