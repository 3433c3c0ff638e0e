package com.caldanex.work.server;

/** Publishing and paying for red packets. */
class PublishRoutes {
    static void install(StubServer s) {
    }
}
