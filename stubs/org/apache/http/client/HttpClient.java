// Stand-in for Apache HttpClient's HttpClient interface (org.apache.http.client.HttpClient), written for this project.
package org.apache.http.client;

import java.io.IOException;

public interface HttpClient
{
    /** execute */
    org.apache.http.HttpResponse execute(org.apache.http.client.methods.HttpEntityEnclosingRequestBase request) throws IOException;
}
