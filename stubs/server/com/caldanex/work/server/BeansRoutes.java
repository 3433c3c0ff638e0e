package com.caldanex.work.server;

/** The beans market: requests, orders, sales, bean records, messages. */
class BeansRoutes {
    static void install(StubServer s) {
    }
}
