package com.caldanex.work.server;

/** The map tab: red packets around a place, draws, area partners, team and referrer. */
class MapRoutes {
    static void install(StubServer s) {
    }
}
