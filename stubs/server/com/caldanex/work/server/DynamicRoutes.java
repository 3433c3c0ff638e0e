package com.caldanex.work.server;

/** Dynamic detail, user homepages, follows and fans, reply threads, reports, profile edits. */
class DynamicRoutes {
    static void install(StubServer s) {
    }
}
