package com.ixveria.org.models;

/** The chosen server's config; AppConfig.configModel holds it. */
public class ConfigModel {
}
