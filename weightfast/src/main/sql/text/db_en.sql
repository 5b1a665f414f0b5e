-- Bundled English content database (assets/text/db_en), copied by DBHelper on first open.
-- tools/android-prep.sh builds it with: sqlite3 -bail target/assets/text/db_en < this file.
-- The tables are DBHelper's CREATE statements, unchanged. user_version = DBHelper.DB_VERSION (2):
-- the file already holds every version-2 table (reminder included), so the next open runs neither
-- onCreate (0 would re-create existing tables) nor onUpgrade (1 would re-create reminder).
-- DBHelper records this content as version 50.
-- Media URLs point at the content server under http://127.0.0.1:8089/api/v1/media/ (a placeholder
-- host until a setting gives it); the app shows the bundled assets of the same raw_name first.
-- Codes: exercise.level 1 easy, 2 medium, 3 hard; plan.type 1 training, 0 nutrition;
-- workout_exercise.type 0 timed (duration in ms), 1 reps (duration = count); rest in ms before the
-- exercise; behaviour 0 normal, 1 warm-up, 2 stretching. workout_tag.workout_uid and
-- workout_exercise.workout_uid hold workout._id; training_plan_workout.workout_uid holds
-- workout.uid, 0 being the rest day. workout.workouts is the custom flag.
PRAGMA user_version = 2;
BEGIN;
CREATE TABLE tag(_id INTEGER PRIMARY KEY AUTOINCREMENT,uid INTEGER NOT NULL,name TEXT NOT NULL);
CREATE TABLE exercise_tag(_id INTEGER PRIMARY KEY AUTOINCREMENT,tag_uid INTEGER NOT NULL,exercise_uid INTEGER NOT NULL);
CREATE TABLE exercise(_id INTEGER PRIMARY KEY AUTOINCREMENT,uid INTEGER NOT NULL,raw_name TEXT NOT NULL,name TEXT NOT NULL,image_url TEXT NOT NULL,gif_url TEXT NOT NULL,level TEXT NOT NULL);
CREATE TABLE workout_tag(_id INTEGER PRIMARY KEY AUTOINCREMENT,tag_uid INTEGER NOT NULL,workout_uid INTEGER NOT NULL,is_equipment BIT NOT NULL);
CREATE TABLE workout(_id INTEGER PRIMARY KEY AUTOINCREMENT,uid INTEGER NOT NULL,name TEXT NOT NULL,duration TEXT NOT NULL,description TEXT NOT NULL,workouts BIT NOT NULL,is_purchased BIT NOT NULL);
CREATE TABLE workout_exercise(_id INTEGER PRIMARY KEY AUTOINCREMENT,workout_uid INTEGER NOT NULL,exercise_uid INTEGER NOT NULL,type INTEGER NOT NULL,round INTEGER NOT NULL,rest INTEGER NOT NULL,behaviour INTEGER NOT NULL,duration INTEGER NOT NULL);
CREATE TABLE plan_tag(_id INTEGER PRIMARY KEY AUTOINCREMENT,tag_uid INTEGER NOT NULL,plan_uid INTEGER NOT NULL);
CREATE TABLE plan(_id INTEGER PRIMARY KEY AUTOINCREMENT,uid INTEGER NOT NULL,name TEXT NOT NULL,description TEXT NOT NULL,image_url TEXT NOT NULL,type TEXT NOT NULL,raw_name TEXT NOT NULL,is_purchased BIT NOT NULL);
CREATE TABLE training_plan_workout(_id INTEGER PRIMARY KEY AUTOINCREMENT,plan_uid INTEGER NOT NULL,workout_uid INTEGER NOT NULL);
CREATE TABLE nutrition_plan(_id INTEGER PRIMARY KEY AUTOINCREMENT,plan_uid INTEGER NOT NULL,text BLOB NOT NULL);
CREATE TABLE package_tag(_id INTEGER PRIMARY KEY AUTOINCREMENT,tag_uid INTEGER NOT NULL,package_uid INTEGER NOT NULL);
CREATE TABLE package(_id INTEGER PRIMARY KEY AUTOINCREMENT,uid INTEGER NOT NULL,name TEXT NOT NULL,image_url TEXT NOT NULL,description TEXT NOT NULL,sku TEXT NOT NULL,raw_name TEXT NOT NULL,is_purchased BIT NOT NULL);
CREATE TABLE package_plan(_id INTEGER PRIMARY KEY AUTOINCREMENT,package_uid INTEGER NOT NULL,plan_uid INTEGER NOT NULL);
CREATE TABLE log(_id INTEGER PRIMARY KEY AUTOINCREMENT,workout_uid INTEGER NOT NULL,duration INTEGER NOT NULL,note TEXT,date DATETIME NOT NULL);
CREATE TABLE reminder(_id INTEGER PRIMARY KEY AUTOINCREMENT,time INTEGER NOT NULL,mon BIT NOT NULL,tue BIT NOT NULL,wed BIT NOT NULL,thu BIT NOT NULL,fri BIT NOT NULL,sat BIT NOT NULL,sun BIT NOT NULL);

-- muscle tags 1-6, equipment tags 10-11, nutrition tag 20
INSERT INTO tag(uid,name) VALUES (1,'Chest'),(2,'Arms'),(3,'Legs'),(4,'Core'),(5,'Back'),(6,'Full body'),
  (10,'Dumbbells'),(11,'Mat'),(20,'Nutrition');

INSERT INTO exercise(uid,raw_name,name,image_url,gif_url,level) VALUES
  (1,'push_up','Push-up','http://127.0.0.1:8089/api/v1/media/exercises/images/push_up.jpg','http://127.0.0.1:8089/api/v1/media/exercises/gifs/push_up.gif',2),
  (2,'squat','Squat','http://127.0.0.1:8089/api/v1/media/exercises/images/squat.jpg','http://127.0.0.1:8089/api/v1/media/exercises/gifs/squat.gif',1),
  (3,'plank','Plank','http://127.0.0.1:8089/api/v1/media/exercises/images/plank.jpg','http://127.0.0.1:8089/api/v1/media/exercises/gifs/plank.gif',1),
  (4,'lunge','Lunge','http://127.0.0.1:8089/api/v1/media/exercises/images/lunge.jpg','http://127.0.0.1:8089/api/v1/media/exercises/gifs/lunge.gif',2),
  (5,'burpee','Burpee','http://127.0.0.1:8089/api/v1/media/exercises/images/burpee.jpg','http://127.0.0.1:8089/api/v1/media/exercises/gifs/burpee.gif',3),
  (6,'crunch','Crunch','http://127.0.0.1:8089/api/v1/media/exercises/images/crunch.jpg','http://127.0.0.1:8089/api/v1/media/exercises/gifs/crunch.gif',1),
  (7,'jumping_jack','Jumping jack','http://127.0.0.1:8089/api/v1/media/exercises/images/jumping_jack.jpg','http://127.0.0.1:8089/api/v1/media/exercises/gifs/jumping_jack.gif',1),
  (8,'dumbbell_row','Dumbbell row','http://127.0.0.1:8089/api/v1/media/exercises/images/dumbbell_row.jpg','http://127.0.0.1:8089/api/v1/media/exercises/gifs/dumbbell_row.gif',3);

INSERT INTO exercise_tag(exercise_uid,tag_uid) VALUES (1,1),(1,2),(2,3),(3,4),(4,3),(5,6),(5,3),(6,4),(7,6),(8,5),(8,2);

-- _id 5 (uid 0, not custom) is the row that rest days (training_plan_workout.workout_uid 0) join
INSERT INTO workout(_id,uid,name,duration,description,workouts,is_purchased) VALUES
  (1,1,'Morning Wake-up',600000,'A short full-body session to start the day. No equipment needed.',0,1),
  (2,2,'Leg Day',900000,'Squats and lunges in three rounds, finished with a stretch.',0,1),
  (3,3,'Core Burner',720000,'Planks, crunches and burpees for a strong midsection.',0,0),
  (4,4,'Dumbbell Strength',1200000,'Rows and presses with a pair of dumbbells.',0,0),
  (5,0,'Rest day',0,'',0,1);

INSERT INTO workout_tag(workout_uid,tag_uid,is_equipment) VALUES
  (1,6,0),(1,4,0),
  (2,3,0),(2,11,1),
  (3,4,0),(3,11,1),
  (4,2,0),(4,5,0),(4,10,1);

INSERT INTO workout_exercise(workout_uid,round,exercise_uid,type,duration,rest,behaviour) VALUES
  (1,0,7,0,30000,10000,1),
  (1,1,2,1,15,20000,0),(1,1,1,1,10,10000,0),(1,1,3,0,30000,10000,0),
  (1,2,6,1,15,30000,0),(1,2,3,0,30000,10000,0),
  (2,0,2,1,20,10000,0),(2,0,4,1,12,10000,0),
  (2,1,2,1,20,30000,0),(2,1,4,1,12,10000,0),
  (2,2,4,0,30000,20000,2),
  (3,0,3,0,45000,10000,0),(3,0,6,1,20,10000,0),
  (3,1,5,1,8,30000,0),(3,1,3,0,45000,10000,0),
  (4,0,8,1,12,10000,0),(4,0,1,1,12,10000,0),
  (4,1,8,1,12,45000,0),(4,1,2,1,15,10000,0);

INSERT INTO plan(uid,name,description,image_url,type,raw_name,is_purchased) VALUES
  (1,'Beginner Week','Four days to build the habit, with a rest day in the middle.','http://127.0.0.1:8089/api/v1/media/plans/beginner_week.jpg',1,'beginner_week',1),
  (2,'Strength Builder','Three harder sessions for core, back and arms.','http://127.0.0.1:8089/api/v1/media/plans/strength_builder.jpg',1,'strength_builder',0),
  (3,'Clean Eating','Simple everyday meals with more vegetables and less sugar.','http://127.0.0.1:8089/api/v1/media/plans/clean_eating.jpg',0,'clean_eating',1),
  (4,'Lean Muscle Meals','High-protein meals to go with strength training.','http://127.0.0.1:8089/api/v1/media/plans/lean_muscle_meals.jpg',0,'lean_muscle_meals',0);

INSERT INTO plan_tag(plan_uid,tag_uid) VALUES (1,6),(1,3),(2,4),(2,5),(2,2),(3,20),(4,20);

INSERT INTO training_plan_workout(plan_uid,workout_uid) VALUES (1,1),(1,2),(1,0),(1,1),(2,3),(2,4),(2,3);

INSERT INTO nutrition_plan(plan_uid,text) VALUES
  (3,'<h3>Breakfast</h3><p>Oatmeal with berries and a spoon of yogurt.</p><h3>Lunch</h3><p>Grilled chicken, brown rice and a large salad.</p><h3>Dinner</h3><p>Baked fish with steamed vegetables.</p><p><b>Tip:</b> drink water with every meal.</p>'),
  (4,'<h3>Breakfast</h3><p>Three scrambled eggs and wholegrain toast.</p><h3>Lunch</h3><p>Turkey wrap with beans and peppers.</p><h3>Dinner</h3><p>Lean beef, sweet potato and broccoli.</p><p><b>Tip:</b> have a protein snack after training.</p>');

-- sku 'free' is unlocked on every content import, so it ships purchased (its plans show in Plans);
-- 'strength_pack' is bought through billing, so it ships unpurchased (it shows in Shop)
INSERT INTO package(uid,name,image_url,description,sku,raw_name,is_purchased) VALUES
  (1,'Starter Pack','http://127.0.0.1:8089/api/v1/media/packages/starter_pack.jpg','A beginner training week and an easy meal plan.','free','starter_pack',1),
  (2,'Strength Pack','http://127.0.0.1:8089/api/v1/media/packages/strength_pack.jpg','A strength plan with two new workouts and a high-protein meal plan.','strength_pack','strength_pack',0);

INSERT INTO package_tag(package_uid,tag_uid) VALUES (1,6),(1,3),(2,4),(2,5),(2,2);

INSERT INTO package_plan(package_uid,plan_uid) VALUES (1,1),(1,3),(2,2),(2,4);
COMMIT;
