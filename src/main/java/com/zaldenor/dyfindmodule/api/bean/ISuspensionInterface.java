/*
 * Package-private contract for items that may show a suspension header together with that header's
 * tag.
 */
package com.zaldenor.dyfindmodule.api.bean;

interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();

}
