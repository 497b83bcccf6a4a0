/*
 * Model for the general web screen, with no members of its own.
 */
package com.lanvatra.ddzx.ui.commonweb;

public class CommonWebModel implements CommonWebContract.IModel {


}
