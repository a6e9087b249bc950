/*
 * Starts a new ContentServer before each test and stops it after.
 */
package com.zenvabex.yi.guan;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;

/** Tests against the content server in stubs/, started afresh for each test. */
public abstract class WithContentServer {

    /**
     * Protected so that a test can stop it early.
     */
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
