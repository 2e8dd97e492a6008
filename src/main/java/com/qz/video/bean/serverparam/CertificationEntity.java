/*
 * Holds the id and name of one certification kind, both public.
 */
package com.qz.video.bean.serverparam;

/** A certification kind the server names in its parameters. */
public class CertificationEntity {
    public int id;
    public String name;
}
