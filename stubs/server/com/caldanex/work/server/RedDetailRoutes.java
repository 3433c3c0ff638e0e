package com.caldanex.work.server;

/** Red packet detail, comments, likes, follows, records, withdrawals. */
class RedDetailRoutes {
    static void install(StubServer s) {
    }
}
