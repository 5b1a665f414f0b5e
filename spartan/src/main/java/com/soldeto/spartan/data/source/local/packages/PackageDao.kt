/*
 * Declares the queries for stored packages, their plan links in package_plans and their tag links
 * in tag_manager. PackageLocalDataSource reads packages and their plans through it and sets the
 * purchased flag when a package is bought. The clear and insert methods let a package's plan links
 * be replaced wholesale.
 */
package com.soldeto.spartan.data.source.local.packages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldeto.spartan.data.PackageItem
import com.soldeto.spartan.data.PackagePlan
import com.soldeto.spartan.data.Plan

@Dao
interface PackageDao {

    /**
     * With REPLACE, a package whose key already exists overwrites the old row, including its
     * purchased flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(packageItem: PackageItem)

    @get:Query("SELECT * FROM packages")
    val allPackages: List<PackageItem>

    @Query("SELECT * FROM packages WHERE packages.id = :id")
    fun getPackage(id: Long): PackageItem?

    /** False when the package is not stored yet. */
    @Query("SELECT purchased FROM packages WHERE packages.id = :id")
    fun isPurchased(id: Long): Boolean

    /**
     * Sets the flag on this one package only; its plans and workouts are unlocked by separate
     * calls in PackageLocalDataSource.
     */
    @Query("UPDATE packages SET purchased = 1 WHERE id = :id")
    fun unlock(id: Long)

    /**
     * Removes only the tag_manager links of type 'package' for this id; the tags themselves stay.
     */
    @Query("DELETE FROM tag_manager WHERE tag_manager.type = 'package' AND tag_manager.entity = :id")
    fun clearTags(id: Long)

    /**
     * Calling this before insertPlans rewrites a package's plan list without leaving old links
     * behind.
     */
    @Query("DELETE FROM package_plans WHERE package_plans.package = :id")
    fun clearPlans(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlans(plans: List<PackagePlan>)

    /** The package's plans, matched by appId and type. */
    @Query("SELECT plans.* FROM plans JOIN package_plans ON plans.appId = package_plans.plan AND plans.type = package_plans.type WHERE package_plans.package = :id")
    fun getPackagePlans(id: Long): List<Plan>
}
