package com.lanvatra.ddzx.bean;

/**
 * Reply of the apprentice contribution record endpoint. No screen reads any field of it yet, so it
 * holds none.
 */
public class ApprenticeDetailContributionRecordBean {
}
