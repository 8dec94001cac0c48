/*
 * Builds one shared InstanceSource from a default SourceModule when the class is first
 * initialized.
 */
package app.di;

import inject.SourceConfig;
import inject.SourceModule;

import sources.InstanceSources;

import supply.InstanceSource;

public abstract class DependencyHolder {

    public static InstanceSource apiClient = InstanceSources.create(new SourceModule(new SourceConfig()));
}
